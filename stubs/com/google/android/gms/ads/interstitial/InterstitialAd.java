// Stand-in for Google Mobile Ads (not served here): a full-screen ad that only records being shown.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

/**
 * load(...) always succeeds: it posts callback.onAdLoaded(new InterstitialAd) on the main thread.
 * show(Activity) shows nothing; it records the call for tests.
 */
public final class InterstitialAd {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private static int loadCount;
    private static int showCount;
    private static Activity lastShownIn;

    private final String adUnitId;
    private int timesShown;

    private InterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, AdRequest request,
                            InterstitialAdLoadCallback callback) {
        if (context == null || adUnitId == null || request == null || callback == null) {
            throw new NullPointerException("load arguments must not be null");
        }
        loadCount++;
        MAIN.post(() -> callback.onAdLoaded(new InterstitialAd(adUnitId)));
    }

    public void show(Activity activity) {
        if (activity == null) {
            throw new NullPointerException("activity");
        }
        timesShown++;
        showCount++;
        lastShownIn = activity;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    /** Test hook: how many times this ad was shown. */
    public int getTimesShown() {
        return timesShown;
    }

    /** Test hook: how many load calls were made since reset. */
    public static int getLoadCount() {
        return loadCount;
    }

    /** Test hook: how many show calls were made (all ads) since reset. */
    public static int getShowCount() {
        return showCount;
    }

    /** Test hook: the activity of the latest show call, or null. */
    public static Activity getLastShownIn() {
        return lastShownIn;
    }

    /** Test hook. */
    public static void reset() {
        loadCount = 0;
        showCount = 0;
        lastShownIn = null;
    }
}
