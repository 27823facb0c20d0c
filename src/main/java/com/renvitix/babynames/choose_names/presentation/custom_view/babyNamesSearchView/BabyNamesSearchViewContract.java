/*
 * Declares the view operations BabyNamesSearchPresenter calls: set up the search field, run a
 * query that reports through a callback, and clear focus.
 */
package com.renvitix.babynames.choose_names.presentation.custom_view.babyNamesSearchView;

import com.renvitix.babynames.base.ScopeOwner;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface BabyNamesSearchViewContract extends ScopeOwner {
    void clearFocus();

    void doSearch(String query, Function1<? super String, Unit> searchCallback);

    void initSearchView();

}
