/*
 * Static entry point that builds an AnalyticsTracker for the given context through AppModule. It
 * throws instead of returning null.
 */
package com.renvitix.babynames.di;

import android.content.Context;

import com.renvitix.babynames.tracking.AnalyticsTracker;

import dagger.internal.Preconditions;

public final class LocalStorageProvider {
    public static AnalyticsTracker provideLocalStorage(Context context) {
        AnalyticsTracker tracker = AppModule.INSTANCE.provideLocalStorage(context);
        Preconditions.checkNotNull(tracker, "Cannot return null from a non-@Nullable @Provides method");
        return tracker;
    }
}
