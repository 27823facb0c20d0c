/*
 * Supplies the billing listener by asking the module singleton for a new inner listener bound to
 * the activity, then failing fast with a NullPointerException if it is null.
 */
package com.renvitix.babynames.main_di.module;

import android.app.Activity;

import com.renvitix.babynames.notification.BillingManager;

import dagger.internal.Preconditions;


public final class MainMenuBuilderFactory {
    public static BillingManager.BillingListener provideMainMenuBuilder(Activity activity) {
        BillingManager.BillingListener billingListener = MainActivityModule.INSTANCE.provideMainMenuBuilder(activity);
        Preconditions.checkNotNull(billingListener, "Cannot return null from a non-@Nullable @Provides method");
        return billingListener;
    }
}
