/*
 * Static provider that obtains the ChooseNamesListActivity through the ActivityProvider singleton
 * and hands it to the injection graph.
 */
package com.renvitix.babynames.app.di;

import android.app.Activity;

import com.renvitix.babynames.choose_names.presentation.ChooseNamesListActivity;

import dagger.internal.Preconditions;


public final class ActivityProviderFactory {
    public static ChooseNamesListActivity provideActivity(Activity activity) {
        ChooseNamesListActivity chooseNamesActivity = ActivityProvider.instance.castActivity(activity);
        // Dagger's Preconditions throws NullPointerException with this message if the cast result
        // is null.
        Preconditions.checkNotNull(chooseNamesActivity, "Cannot return null from a non-@Nullable @Provides method");
        return chooseNamesActivity;
    }
}
