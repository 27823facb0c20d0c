package com.renvitix.babynames.main_menu.presentation;

import com.renvitix.babynames.base.ScopeOwner;
import com.renvitix.babynames.commons.domain.model.BabyName;
import com.renvitix.babynames.commons.domain.model.Gender;
import com.renvitix.babynames.commons.domain.model.ParentType;

import java.util.List;

/**
 * Contract the main menu presenter uses to drive the screen; as a ScopeOwner it also exposes its
 * presenter scope.
 */
public interface MainMenuView extends ScopeOwner {
   void showLoadingIndicator();

   void hideLoadingIndicator();

   void showErrorState();

   void showNamesList(List<BabyName> names);

   void showEmptyState();

   void updateFilter(Gender gender, boolean enabled);

   void showNamesWithTitle(String title, List<BabyName> names, boolean enabled);

   /**
    * Position is the list item to scroll to and offset is the pixel distance from the top of the
    * list.
    */
   void scrollToPosition(int position, int offset);

   void showProgress();

   void hideProgress();

   void clearNames();

   void showRetry();

   void showSavedNames(String title, List<BabyName> names, boolean enabled);

   void close();

   void showFilteredNames(Gender gender, String name, boolean enabled);

   void refreshList();

   void showAds();

   void hideAds();

   void showMenu();

   void applyGender(Gender gender, boolean enabled);

   void addNames(List<BabyName> names);

   void showDialog();

   void hideDialog();

   void resetFilters();

   /**
    * Shows the two parents with the name each one picked, side by side.
    */
   void showComparison(ParentType firstParent, String firstName, ParentType secondParent, String secondName);

   void clearSelection();
}
