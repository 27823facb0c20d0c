/*
 * View-level component type that adds the search view injector to Hilt's view component;
 * AppComponent's activity component implements it.
 */
package com.renvitix.babynames;

import com.renvitix.babynames.choose_names.presentation.custom_view.babyNamesSearchView.BabyNamesSearchViewComponent;

import dagger.hilt.internal.GeneratedComponent;

public abstract class ViewComponent implements BabyNamesSearchViewComponent, dagger.hilt.android.components.ViewComponent, GeneratedComponent {
}
