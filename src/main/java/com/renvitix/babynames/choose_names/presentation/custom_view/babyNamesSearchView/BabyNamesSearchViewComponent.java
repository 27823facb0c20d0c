/*
 * Declares the member-injection method that fills a BabyNamesSearchView's fields.
 */
package com.renvitix.babynames.choose_names.presentation.custom_view.babyNamesSearchView;

public interface BabyNamesSearchViewComponent {

    void inject(BabyNamesSearchView view);
}
