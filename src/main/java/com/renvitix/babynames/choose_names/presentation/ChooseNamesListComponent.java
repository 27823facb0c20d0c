/*
 * Declares the member-injection method that fills a ChooseNamesListActivity's fields.
 */
package com.renvitix.babynames.choose_names.presentation;

public interface ChooseNamesListComponent {

    void inject(ChooseNamesListActivity dashboardActivity);
}
