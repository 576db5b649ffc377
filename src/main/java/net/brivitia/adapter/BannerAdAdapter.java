/*
 * Declares banner ad operations: initialize with an activity, listener, string settings, test flag
 * and size, then load, show in a given FrameLayout, or hide.
 */
package net.brivitia.adapter;

import android.app.Activity;
import android.widget.FrameLayout;

import java.util.Map;

public interface BannerAdAdapter extends AdAdapter {
    public void bannerAdInitialize(Activity activity, BannerAdListener listener, Map<String, String> configuration, boolean isTestMode, BannerAdSize size);

    public void bannerAdLoad();

    public void bannerAdShow(FrameLayout layout);

    public void bannerAdHide();
}
