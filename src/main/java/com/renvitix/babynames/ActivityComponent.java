/*
 * Activity-level component type that joins the injectors for the choose-names, main menu and
 * matches screens with Hilt's activity component and its view-builder entry point; AppComponent's
 * inner class implements it.
 */
package com.renvitix.babynames;

import com.renvitix.babynames.choose_names.presentation.ChooseNamesListComponent;
import com.renvitix.babynames.main_menu.presentation.MainMenuActivityInjector;
import com.renvitix.babynames.matches.presentation.MatchesActivityInjector;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ActivityComponent implements ChooseNamesListComponent, MainMenuActivityInjector, MatchesActivityInjector, dagger.hilt.android.components.ActivityComponent, ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
}
