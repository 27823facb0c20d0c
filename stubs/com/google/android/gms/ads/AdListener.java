// Stand-in for Google Mobile Ads (not served here): banner ad events: "ad loaded".
package com.google.android.gms.ads;

/** Receives ad events from an AdView. onAdLoaded() does nothing by default. */
public abstract class AdListener {
    /** Called on the main thread when the ad has loaded. */
    public void onAdLoaded() {
    }
}
