/*
 * The calls a matches screen answers: screen setup, loading a list, and switching between the
 * loading, content and empty states.
 */
package com.renvitix.babynames.matches.presentation;

import com.renvitix.babynames.base.ScopeOwner;
import com.renvitix.babynames.commons.domain.model.BabyName;

import java.util.List;

public interface MatchesView extends ScopeOwner {
   void showNamesList(List<BabyName> namesList);

   void requestMatches();

   void showContent();

   void showLoading();

   void setupScreen();

   void showEmpty();
}
