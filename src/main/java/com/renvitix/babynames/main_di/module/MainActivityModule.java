/*
 * Derives objects from one Activity that must be a MainActivity, because every provider casts it
 * and any other activity type throws ClassCastException.
 */
package com.renvitix.babynames.main_di.module;

import android.app.Activity;

import com.renvitix.babynames.notification.BillingManager;
import com.renvitix.babynames.main_menu.presentation.MainActivity;
import com.renvitix.babynames.update.AppUpdateManager;

public final class MainActivityModule {

    public static final MainActivityModule INSTANCE = new MainActivityModule();

    private MainActivityModule() {
    }

    public final MainActivity provideMainActivity( Activity activity) {
        return (MainActivity) activity;
    }

    /**
     * Creates a new inner-class instance on each call, so every listener is bound to this activity
     * and no instance is shared between calls.
     */
    public final BillingManager.BillingListener provideMainMenuBuilder( Activity activity) {
        return ((MainActivity) activity).new BillingListenerImpl();
    }

    public final AppUpdateManager.UpdatesListener provideMainMenuComponent( Activity activity) {
        return ((MainActivity) activity).new UpdatesListenerImpl();
    }
}
