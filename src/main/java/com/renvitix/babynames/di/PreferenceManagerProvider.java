/*
 * Static entry point returning the Settings implementation that DataModule builds from the given
 * context. A null result is turned into an exception.
 */
package com.renvitix.babynames.di;

import android.content.Context;

import com.renvitix.babynames.storage.Settings;

import dagger.internal.Preconditions;

public final class PreferenceManagerProvider {
    public static Settings providePreferenceManager(Context context) {
        Settings preferenceManager = DataModule.INSTANCE.providePreferenceManager(context);
        Preconditions.checkNotNull(preferenceManager, "Cannot return null from a non-@Nullable @Provides method");
        return preferenceManager;
    }
}
