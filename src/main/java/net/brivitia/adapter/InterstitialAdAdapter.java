/*
 * Declares interstitial ad operations: initialize with an activity, listener, string settings and
 * test flag, then load and show.
 */
package net.brivitia.adapter;

import android.app.Activity;

import java.util.Map;

public interface InterstitialAdAdapter extends AdAdapter {
    public void interstitialAdInitialize(Activity activity, InterstitialAdListener listener, Map<String, String> configuration, boolean isTestMode);

    public void interstitialAdLoad();

    public void interstitialAdShow();
}
