/*
 * Assigns the presenter directly to the activity's field, so that field must be reachable from
 * this package.
 */
package com.renvitix.babynames.choose_names.presentation;

public final class ChooseNamesListInjector {

    public static void injectPresenter(ChooseNamesListActivity instance, ChooseNamesListPresenter presenter) {
        instance.presenter = presenter;
    }
}
