/*
 * Single callback reporting whether a native ad load succeeded.
 */
package net.brivitia.adapter;

public interface NativeAdListener {
    public void nativeAdReceived(AdAdapter adapter, boolean success);
}
