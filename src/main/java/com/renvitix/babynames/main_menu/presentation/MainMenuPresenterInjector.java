/*
 * Assigns the presenter straight into MainActivity's presenter field, which must therefore be
 * visible from this package.
 */
package com.renvitix.babynames.main_menu.presentation;

public final class MainMenuPresenterInjector {
   public static void setPresenter(MainActivity activity, MainPresenter presenter) {
      // Overwrites any presenter already set; a null presenter is stored as is.
      activity.presenter = presenter;
   }
}
