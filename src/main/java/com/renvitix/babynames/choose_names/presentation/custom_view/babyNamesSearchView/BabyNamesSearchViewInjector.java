/*
 * Assigns the presenter directly to the view's field, so that field must be reachable from this
 * package.
 */
package com.renvitix.babynames.choose_names.presentation.custom_view.babyNamesSearchView;

public final class BabyNamesSearchViewInjector {
    public static void injectPresenter(BabyNamesSearchView instance, BabyNamesSearchPresenter presenter) {
        instance.presenter = presenter;
    }
}
