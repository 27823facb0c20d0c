/*
 * Singleton module whose only provider narrows an Activity to MatchesActivity by a cast, throwing
 * ClassCastException for any other activity type.
 */
package com.renvitix.babynames.matches_di.module;

import android.app.Activity;

import com.renvitix.babynames.matches.presentation.MatchesActivity;

public final class MatchesActivityModule {

    public static final MatchesActivityModule INSTANCE = new MatchesActivityModule();

    private MatchesActivityModule() {
    }

    public final MatchesActivity provideMatchesActivity( Activity activity) {
        return (MatchesActivity) activity;
    }
}
