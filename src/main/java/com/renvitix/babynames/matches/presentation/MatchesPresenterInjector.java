/*
 * Assigns the presenter straight into MatchesActivity's public presenter field.
 */
package com.renvitix.babynames.matches.presentation;

public final class MatchesPresenterInjector {
   public static void setPresenter(MatchesActivity activity, MatchesPresenter presenter) {
      // Replaces any presenter already stored. A null presenter is stored as is, and getScope
      // would later throw.
      activity.presenter = presenter;
   }
}
