/*
 * Declares native ad operations: initialize with an activity, listener, string settings and test
 * flag, load, read the result as BriviTiaNativeAdData, open its link, and send an impression.
 */
package net.brivitia.adapter;

import android.app.Activity;

import java.util.Map;

import net.brivitia.BriviTiaNativeAdData;

/**
 * Adapterは広告データの取得、URLリンクを開く動作、インプレッションの送信を可能にする
 */
public interface NativeAdAdapter {

    public void nativeAdInitialize(Activity activity, NativeAdListener listener, Map<String, String> configuration, boolean isTestMode);

    public void nativeAdLoad();

    public BriviTiaNativeAdData getAdData();

    public void openUrl();

    public void sendImpression();

}
