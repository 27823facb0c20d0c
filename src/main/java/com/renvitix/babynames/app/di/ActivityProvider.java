/*
 * Singleton that narrows a generic Android Activity to ChooseNamesListActivity for dependency
 * injection.
 */
package com.renvitix.babynames.app.di;

import android.app.Activity;

import com.renvitix.babynames.choose_names.presentation.ChooseNamesListActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityProvider {
    public static final ActivityProvider instance = new ActivityProvider();

    private ActivityProvider() {
    }

    public final ChooseNamesListActivity castActivity(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Throws ClassCastException when the activity is any other type.
        return (ChooseNamesListActivity) activity;
    }
}
