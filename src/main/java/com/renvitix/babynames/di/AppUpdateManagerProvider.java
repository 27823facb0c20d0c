/*
 * Static entry point that gets an AppUpdateManager from AppModule's shared instance for the given
 * activity and listener. It throws an exception if the module ever returns null.
 */
package com.renvitix.babynames.di;

import android.app.Activity;

import com.renvitix.babynames.update.AppUpdateManager;
import com.renvitix.babynames.update.AppUpdateManager.UpdatesListener;

import dagger.internal.Preconditions;

public final class AppUpdateManagerProvider {
    public static AppUpdateManager provideAppUpdateManager(Activity activity, UpdatesListener updatesListener) {
        AppUpdateManager appUpdateManager = AppModule.INSTANCE.provideAppUpdateManager(activity, updatesListener);
        Preconditions.checkNotNull(appUpdateManager, "Cannot return null from a non-@Nullable @Provides method");
        return appUpdateManager;
    }
}
