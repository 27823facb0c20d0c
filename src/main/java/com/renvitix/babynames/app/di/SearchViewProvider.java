/*
 * Singleton that narrows a plain Android View to BabyNamesSearchView for dependency injection.
 */
package com.renvitix.babynames.app.di;

import android.view.View;

import com.renvitix.babynames.choose_names.presentation.custom_view.babyNamesSearchView.BabyNamesSearchView;

import kotlin.jvm.internal.Intrinsics;

public final class SearchViewProvider {
    public static final SearchViewProvider instance = new SearchViewProvider();

    private SearchViewProvider() {
    }

    public final BabyNamesSearchView castView(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // A view of any other type throws ClassCastException; a null view is rejected first.
        return (BabyNamesSearchView) view;
    }
}
