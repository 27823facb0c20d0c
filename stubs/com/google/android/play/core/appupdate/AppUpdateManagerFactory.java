// Stand-in for Play Core in-app update (not served here): makes the AppUpdateManager.
package com.google.android.play.core.appupdate;

import android.content.Context;

public final class AppUpdateManagerFactory {
    private AppUpdateManagerFactory() {
    }

    /** Every manager shares the one FakePlayStore state, so tests drive the app's own manager. */
    public static AppUpdateManager create(Context context) {
        return new AppUpdateManager();
    }
}
