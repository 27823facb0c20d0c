// Stand-in for Google Mobile Ads (not served here): the SDK start call, renamed "o.a" in this app.
package com.google.android.gms.ads;

import android.content.Context;

/** The Mobile Ads SDK entry point; a(Context) only records that the SDK was started. */
public final class o {
    private static volatile boolean started;

    private o() {
    }

    /** Starts the (stand-in) SDK. No network, nothing else. */
    public static void a(Context context) {
        started = true;
    }

    /** Test hook: whether a(Context) has been called. */
    public static boolean isStarted() {
        return started;
    }
}
