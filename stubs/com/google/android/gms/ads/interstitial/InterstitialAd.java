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

    private static int showCount;

    private InterstitialAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest request,
                            InterstitialAdLoadCallback callback) {
        // Unlike the SDK, the ad unit id and request are ignored.
        MAIN.post(() -> callback.onAdLoaded(new InterstitialAd()));
    }

    public void show(Activity activity) {
        showCount++;
    }

    /** Test hook: how many show calls were made (all ads) so far. */
    public static int getShowCount() {
        return showCount;
    }
}
