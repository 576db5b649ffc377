/*
 * Interstitial callbacks for load outcome, display, click and close; close also reports the
 * completed and next flags.
 */
package net.brivitia.adapter;

public interface InterstitialAdListener {
    public void interstitialAdLoaded(AdAdapter adapter, boolean success);

    public void interstitialAdShown(AdAdapter adapter);

    public void interstitialAdClosed(AdAdapter adapter, boolean completed, boolean next);

    public void interstitialAdClicked(AdAdapter adapter);
}
