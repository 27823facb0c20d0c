/*
 * Returns the current activity typed as MainActivity through the shared module singleton, and
 * throws a NullPointerException from Preconditions if that result is null.
 */
package com.renvitix.babynames.main_di.module;

import android.app.Activity;

import com.renvitix.babynames.main_menu.presentation.MainActivity;

import dagger.internal.Preconditions;


public final class MainActivityFactory {
    public static MainActivity provideMainActivity(Activity activity) {
        MainActivity mainActivity = MainActivityModule.INSTANCE.provideMainActivity(activity);
        Preconditions.checkNotNull(mainActivity, "Cannot return null from a non-@Nullable @Provides method");
        return mainActivity;
    }
}
