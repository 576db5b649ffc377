/*
 * Banner callbacks, each handing back the adapter that raised it.
 */
package net.brivitia.adapter;

public interface BannerAdListener {
    public void bannerAdReceived(AdAdapter adapter, boolean success);

    public void bannerAdShown(AdAdapter adapter);

    public void bannerAdClicked(AdAdapter adapter);
}
