package com.renvitix.babynames;

import com.renvitix.babynames.choose_names.presentation.ChooseNamesListComponent;
import com.renvitix.babynames.main_menu.presentation.MainMenuActivityInjector;
import com.renvitix.babynames.matches.presentation.MatchesActivityInjector;

/**
 * Per-activity component: injects the three activity screens and hands out view builders.
 */
public abstract class ActivityComponent implements ChooseNamesListComponent, MainMenuActivityInjector, MatchesActivityInjector, e.a.b.a.a, e.a.b.b.b.e_2.b_2, e.a.c.a {
}
