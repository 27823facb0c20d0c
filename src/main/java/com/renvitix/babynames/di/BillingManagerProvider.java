/*
 * Static entry point that forwards the activity, Settings and billing listener to AppModule and
 * returns the new BillingManager. It throws with a fixed message if the module returns null
 * instead.
 */
package com.renvitix.babynames.di;

import android.app.Activity;

import com.renvitix.babynames.notification.BillingManager;
import com.renvitix.babynames.notification.BillingManager.BillingListener;
import com.renvitix.babynames.storage.Settings;

import dagger.internal.Preconditions;

public final class BillingManagerProvider {
    public static BillingManager provideBillingManager(Activity activity, Settings preferenceManager, BillingListener updatesListener) {
        BillingManager billingManager = AppModule.INSTANCE.provideBillingManager(activity, preferenceManager, updatesListener);
        Preconditions.checkNotNull(billingManager, "Cannot return null from a non-@Nullable @Provides method");
        return billingManager;
    }
}
