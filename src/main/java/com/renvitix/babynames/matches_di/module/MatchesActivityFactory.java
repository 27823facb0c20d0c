/*
 * Returns the given activity typed as MatchesActivity through the module singleton; an activity of
 * another type fails the cast, and a null result fails the precondition check.
 */
package com.renvitix.babynames.matches_di.module;

import android.app.Activity;

import com.renvitix.babynames.matches.presentation.MatchesActivity;

import dagger.internal.Preconditions;


public final class MatchesActivityFactory {
    public static MatchesActivity provideMatchesActivity(Activity activity) {
        MatchesActivity matchesActivity = MatchesActivityModule.INSTANCE.provideMatchesActivity(activity);
        Preconditions.checkNotNull(matchesActivity, "Cannot return null from a non-@Nullable @Provides method");
        return matchesActivity;
    }
}
