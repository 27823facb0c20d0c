/*
 * Contract for injecting a MainActivity: the activity's generated component is cast to this type,
 * and inject fills the activity's dependencies.
 */
package com.renvitix.babynames.main_menu.presentation;

public interface MainMenuActivityInjector {
   void inject(MainActivity activity);
}
