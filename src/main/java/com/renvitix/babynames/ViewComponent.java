package com.renvitix.babynames;

import com.renvitix.babynames.choose_names.presentation.custom_view.babyNamesSearchView.BabyNamesSearchViewComponent;

/**
 * Per-view component for the search view.
 */
public abstract class ViewComponent implements BabyNamesSearchViewComponent, e.a.b.a.c_2, e.a.c.a {
}
