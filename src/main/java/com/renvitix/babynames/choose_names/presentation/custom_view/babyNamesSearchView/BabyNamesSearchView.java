/*
 * Connects a search view to its presenter: setQueryListenerToSearchView calls
 * presenter.initSearch, then installs a listener that sends each submit to searchAndClearFocus and
 * each text change to search, along with the caller's callback. doSearch is the contract method
 * that finally invokes that callback.
 */
package com.renvitix.babynames.choose_names.presentation.custom_view.babyNamesSearchView;

import android.content.Context;
import android.util.AttributeSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Search field of the names list's search toolbar: each typed or submitted query reaches the
 * callback through the presenter.
 */
public final class BabyNamesSearchView extends BabyNamesSearchViewBase implements BabyNamesSearchViewContract {

    /**
     * Never assigned in this class; it must be set before setQueryListenerToSearchView, which
     * calls it at once.
     */
    BabyNamesSearchPresenter presenter;

    public BabyNamesSearchView(Context context) {
        super(context);
    }

    public BabyNamesSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BabyNamesSearchView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The false flag keeps the empty text from being submitted, so onQueryTextSubmit does not run.
     */
    public final void clearSearchText() {
        setQuery("", false);
    }

    public final void setQueryListenerToSearchView(Function1<? super String, Unit> searchCallback) {
        presenter.initSearch();
        setOnQueryTextListener(new OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                presenter.searchAndClearFocus(query, searchCallback);
                // Returning true tells the search view that the listener handled the submit, so
                // the view skips its default handling.
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                presenter.search(newText, searchCallback);
                return true;
            }
        });
    }

    @Override
    public void doSearch(String query, Function1<? super String, Unit> searchCallback) {
        searchCallback.invoke(query);
    }

    /**
     * The field takes the whole search toolbar.
     */
    @Override
    public void initSearchView() {
        setMaxWidth(Integer.MAX_VALUE);
    }
}
