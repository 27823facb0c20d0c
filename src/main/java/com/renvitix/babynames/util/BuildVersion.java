/*
 * Answers whether the device runs at least a given Android release. It reads Build.VERSION.SDK_INT
 * once when the class loads and keeps the three results in static flags.
 */
package com.renvitix.babynames.util;

import android.os.Build;

public final class BuildVersion {
    public static final BuildVersion INSTANCE = new BuildVersion();
    private static final boolean lollipopOrLater;
    private static final boolean lollipopMr1OrLater;
    private static final boolean oreoOrLater;

    static {
        // For example, on API level 22 the first two flags are true and oreoOrLater is false,
        // since O is level 26.
        int sdkInt = Build.VERSION.SDK_INT;
        lollipopOrLater = sdkInt >= Build.VERSION_CODES.LOLLIPOP;
        lollipopMr1OrLater = sdkInt >= Build.VERSION_CODES.LOLLIPOP_MR1;
        oreoOrLater = sdkInt >= Build.VERSION_CODES.O;
    }

    private BuildVersion() {
    }

    public static boolean isLollipopMr1OrLater() {
        return lollipopMr1OrLater;
    }

    public static boolean isLollipopOrLater() {
        return lollipopOrLater;
    }

    public static boolean isOreoOrLater() {
        return oreoOrLater;
    }
}
