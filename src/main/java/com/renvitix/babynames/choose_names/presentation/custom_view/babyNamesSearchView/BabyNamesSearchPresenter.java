/*
 * Forwards search work to the BabyNamesSearchViewContract passed at construction. Each method does
 * nothing when that view is null. initSearch sets up the view, search runs a query with its
 * callback, and searchAndClearFocus does the same and then drops focus.
 */
package com.renvitix.babynames.choose_names.presentation.custom_view.babyNamesSearchView;

import com.renvitix.babynames.base.ActivityScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BabyNamesSearchPresenter extends ActivityScope {

    private final BabyNamesSearchViewContract view;

    public BabyNamesSearchPresenter(BabyNamesSearchViewContract view) {
        super(view);
        this.view = view;
    }

    /**
     * Returns Unit.INSTANCE after initializing a present view, and null when there is no view.
     */
    public final Unit initSearch() {
        BabyNamesSearchViewContract view = this.view;
        Unit result;
        if (view != null) {
            view.initSearchView();
            result = Unit.INSTANCE;
        } else {
            result = null;
        }

        return result;
    }

    public final void search(String query, Function1<? super String, Unit> searchCallback) {
        BabyNamesSearchViewContract view = this.view;
        if (view != null) {
            view.doSearch(query, searchCallback);
        }

    }

    public final void searchAndClearFocus(String query, Function1<? super String, Unit> searchCallback) {
        BabyNamesSearchViewContract view = this.view;
        if (view != null) {
            view.doSearch(query, searchCallback);
            // Focus is cleared only after doSearch has been called with the query.
            view.clearFocus();
       }
    }
}
