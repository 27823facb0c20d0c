/*
 * Supplies the update listener by delegating to the main activity module, which casts the activity
 * and creates a fresh inner listener; a null result makes Preconditions throw
 * NullPointerException.
 */
package com.renvitix.babynames.main_di.module;

import android.app.Activity;

import com.renvitix.babynames.update.AppUpdateManager;

import dagger.internal.Preconditions;


public final class MainMenuComponentFactory {
    public static AppUpdateManager.UpdatesListener provideMainMenuComponent(Activity activity) {
        AppUpdateManager.UpdatesListener updatesListener = MainActivityModule.INSTANCE.provideMainMenuComponent(activity);
        Preconditions.checkNotNull(updatesListener, "Cannot return null from a non-@Nullable @Provides method");
        return updatesListener;
    }
}
