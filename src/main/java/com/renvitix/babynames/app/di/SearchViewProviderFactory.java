/*
 * Static provider returning the BabyNamesSearchView produced by the SearchViewProvider singleton,
 * guarded against null.
 */
package com.renvitix.babynames.app.di;

import android.view.View;

import com.renvitix.babynames.choose_names.presentation.custom_view.babyNamesSearchView.BabyNamesSearchView;

import dagger.internal.Preconditions;


public final class SearchViewProviderFactory {
    public static BabyNamesSearchView provideSearchView(View view) {
        BabyNamesSearchView searchView = SearchViewProvider.instance.castView(view);
        // Throws NullPointerException with this message when the cast yields null.
        Preconditions.checkNotNull(searchView, "Cannot return null from a non-@Nullable @Provides method");
        return searchView;
    }
}
