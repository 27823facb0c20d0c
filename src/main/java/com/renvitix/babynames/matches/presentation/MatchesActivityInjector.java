/*
 * Contract for injecting a MatchesActivity: the generated component is cast to this type.
 */
package com.renvitix.babynames.matches.presentation;

public interface MatchesActivityInjector {
   void inject(MatchesActivity activity);
}
