/*
 * Drives one banner, one interstitial and one native adapter the way an app's ad code would, and
 * checks every callback they make. Each test calls initialize first, because load and show rely on
 * the listener, activity and size stored there. All listener calls go to one Calls recorder, which
 * turns each into a text line built from the adapter's toString and checks them in batches.
 * Robolectric supplies the activity and records started intents, so the native test can inspect
 * the URL it opened.
 */
package net.brivitia.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import net.brivitia.BriviTiaNativeAdData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The example: plays an app's ad code (the caller) and one small adapter of each kind.
 * Robolectric stands in for the Android device; no ad network is reached.
 */
@RunWith(RobolectricTestRunner.class)
public class AdapterExample {
    private Activity activity;
    private FrameLayout layout;
    /**
     * One recorder serves every adapter in a test; JUnit makes a new test instance per test
     * method, so it starts empty each time, and expect empties it between checks.
     */
    private final Calls calls = new Calls();

    @Before
    public void setUp() {
        // setup() takes the activity through its lifecycle, and the FrameLayout becomes its
        // content view so banner views join a live hierarchy.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        layout = new FrameLayout(activity);
        activity.setContentView(layout);
    }

    @Test
    public void banner() {
        // Both runs share one recorder; the second check holds only because the first expect
        // cleared what the first banner reported.
        showAndHideBanner(BannerAdSize.SIZE_320X50, 320, 50);
        showAndHideBanner(BannerAdSize.SIZE_300X250, 300, 250);
    }

    private void showAndHideBanner(BannerAdSize size, int width, int height) {
        ExampleBannerAdapter adapter = new ExampleBannerAdapter();
        adapter.bannerAdInitialize(activity, calls, Collections.emptyMap(), true, size);
        adapter.bannerAdLoad();
        adapter.bannerAdShow(layout);
        // The view must hang directly in the layout, with pixel params read from the size name:
        // 320 by 50 for SIZE_320X50, 300 by 250 for SIZE_300X250.
        assertSame(layout, adapter.view.getParent());
        assertEquals(width, adapter.view.getLayoutParams().width);
        assertEquals(height, adapter.view.getLayoutParams().height);
        adapter.bannerAdHide();
        assertNull(adapter.view.getParent());
        assertEquals(0, layout.getChildCount());
        // Hiding reports nothing, so only two calls are expected; the strings embed the adapter
        // through its toString, for example bannerAdReceived(banner SIZE_320X50, true).
        calls.expect(adapter, "bannerAdReceived(" + adapter + ", true)", "bannerAdShown(" + adapter + ")");
    }

    @Test
    public void interstitial() {
        ExampleInterstitialAdapter adapter = new ExampleInterstitialAdapter();
        adapter.interstitialAdInitialize(activity, calls, Collections.emptyMap(), true);
        adapter.interstitialAdLoad();
        adapter.interstitialAdShow();
        // A single show call reports both shown and closed, so all three callbacks arrive in this
        // order before the check.
        calls.expect(adapter, "interstitialAdLoaded(" + adapter + ", true)", "interstitialAdShown(" + adapter + ")",
                "interstitialAdClosed(" + adapter + ", true, false)");
    }

    @Test
    public void nativeAd() {
        ExampleNativeAdapter adapter = new ExampleNativeAdapter();
        adapter.nativeAdInitialize(activity, calls, Map.of("url", "https://example.com/ad"), true);
        adapter.nativeAdLoad();
        calls.expect(adapter, "nativeAdReceived(" + adapter + ", true)");
        assertSame(adapter.data, adapter.getAdData());
        adapter.openUrl();
        // Robolectric records the intent instead of launching anything, so its action and data
        // string can be checked.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://example.com/ad", opened.getDataString());
        adapter.sendImpression();
        assertEquals(1, adapter.impressions);
    }

    /** The caller's listener: prints each call by its method name with its arguments and keeps it. */
    static class Calls implements BannerAdListener, InterstitialAdListener, NativeAdListener {
        private final List<String> lines = new ArrayList<>();
        private final List<AdAdapter> reporters = new ArrayList<>();

        /**
         * Builds method(adapter, flag, ...), with each flag in its string form, so booleans read
         * true or false; the adapter is kept apart so expect can check identity, not just the
         * printed name.
         */
        private void heard(String method, AdAdapter adapter, Object... flags) {
            StringBuilder line = new StringBuilder(method).append('(').append(adapter);
            for (Object flag : flags) {
                line.append(", ").append(flag);
            }
            System.out.println(line.append(')'));
            lines.add(line.toString());
            reporters.add(adapter);
        }

        /** Asserts the calls heard since the last check, each passing the adapter itself. */
        void expect(AdAdapter adapter, String... expected) {
            // The whole list is compared in order, so a missing, extra or reordered call fails.
            assertEquals(List.of(expected), lines);
            for (AdAdapter reporter : reporters) {
                assertSame(adapter, reporter);
            }
            // Emptying both lists makes each expect see only the calls since the previous one.
            lines.clear();
            reporters.clear();
        }

        public void bannerAdReceived(AdAdapter adapter, boolean success) { heard("bannerAdReceived", adapter, success); }
        public void bannerAdShown(AdAdapter adapter) { heard("bannerAdShown", adapter); }
        public void bannerAdClicked(AdAdapter adapter) { heard("bannerAdClicked", adapter); }
        public void interstitialAdLoaded(AdAdapter adapter, boolean success) { heard("interstitialAdLoaded", adapter, success); }
        public void interstitialAdShown(AdAdapter adapter) { heard("interstitialAdShown", adapter); }
        public void interstitialAdClosed(AdAdapter adapter, boolean completed, boolean next) { heard("interstitialAdClosed", adapter, completed, next); }
        public void interstitialAdClicked(AdAdapter adapter) { heard("interstitialAdClicked", adapter); }
        public void nativeAdReceived(AdAdapter adapter, boolean success) { heard("nativeAdReceived", adapter, success); }
    }

    /** A banner adapter whose ad is a plain view sized as its BannerAdSize name reads. */
    static class ExampleBannerAdapter implements BannerAdAdapter {
        private BannerAdListener listener;
        private BannerAdSize size;
        private Activity activity;
        View view;

        public void bannerAdInitialize(Activity activity, BannerAdListener listener, Map<String, String> configuration, boolean isTestMode, BannerAdSize size) {
            this.activity = activity;
            this.listener = listener;
            this.size = size;
        }

        public void bannerAdLoad() {
            view = new View(activity);
            listener.bannerAdReceived(this, true);
        }

        public void bannerAdShow(FrameLayout layout) {
            // Derives the pixel size from the constant's name: SIZE_320X50 loses its SIZE_ prefix
            // to give 320X50, which splits at X into 320 and 50; only names of that form parse.
            String[] widthByHeight = size.name().substring("SIZE_".length()).split("X");
            layout.addView(view, new FrameLayout.LayoutParams(Integer.parseInt(widthByHeight[0]), Integer.parseInt(widthByHeight[1])));
            listener.bannerAdShown(this);
        }

        /**
         * Expects the view to be attached, as after bannerAdShow, and removes it from whichever
         * FrameLayout holds it.
         */
        public void bannerAdHide() {
            ((FrameLayout) view.getParent()).removeView(view);
        }

        /**
         * The recorded lines and the expected strings both use this text, so a change here shows
         * on both sides.
         */
        public String toString() {
            return "banner " + size;
        }
    }

    /** An interstitial adapter that is shown and closed by its viewer at once. */
    static class ExampleInterstitialAdapter implements InterstitialAdAdapter {
        private InterstitialAdListener listener;

        public void interstitialAdInitialize(Activity activity, InterstitialAdListener listener, Map<String, String> configuration, boolean isTestMode) {
            this.listener = listener;
        }

        public void interstitialAdLoad() {
            listener.interstitialAdLoaded(this, true);
        }

        public void interstitialAdShow() {
            listener.interstitialAdShown(this);
            listener.interstitialAdClosed(this, true, false);
        }

        public String toString() {
            return "interstitial";
        }
    }

    /** A native adapter; it implements AdAdapter too so that it can report itself. */
    static class ExampleNativeAdapter implements NativeAdAdapter, AdAdapter {
        private Activity activity;
        private NativeAdListener listener;
        private Map<String, String> configuration;
        /**
         * Null until nativeAdLoad; each load replaces it with a new data object, which getAdData
         * returns as is.
         */
        BriviTiaNativeAdData data;
        int impressions;

        public void nativeAdInitialize(Activity activity, NativeAdListener listener, Map<String, String> configuration, boolean isTestMode) {
            this.activity = activity;
            this.listener = listener;
            this.configuration = configuration;
        }

        public void nativeAdLoad() {
            data = new BriviTiaNativeAdData();
            listener.nativeAdReceived(this, true);
        }

        public BriviTiaNativeAdData getAdData() {
            return data;
        }

        public void openUrl() {
            // Reads the url entry given at initialize and opens it through the stored activity
            // with an ACTION_VIEW intent.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(configuration.get("url"))));
        }

        public void sendImpression() {
            impressions++;
            System.out.println("sendImpression() " + impressions);
        }

        public String toString() {
            return "native";
        }
    }
}
