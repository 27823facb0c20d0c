// Stand-in for Google Mobile Ads (not served here): the SDK start call.
package com.google.android.gms.ads;

import android.content.Context;

/** The Mobile Ads SDK entry point; initialize(Context) only records that the SDK was started. */
public final class MobileAds {
    private static volatile boolean started;

    private MobileAds() {
    }

    /** Starts the (stand-in) SDK. No network, nothing else. */
    public static void initialize(Context context) {
        started = true;
    }

    /** Test hook: whether initialize(Context) has been called. */
    public static boolean isStarted() {
        return started;
    }
}
