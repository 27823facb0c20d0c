/*
 * The calls a main-menu screen must answer. They cover screen setup, switching between the
 * loading, error, main and menu states, and showing each parent's names and favorites. They also
 * cover opening other screens (contact, parent names, matches, name lists, privacy policy), update
 * progress and ads. Being a ScopeOwner, the implementation also exposes the scope it belongs to.
 */
package com.renvitix.babynames.main_menu.presentation;

import com.renvitix.babynames.base.ScopeOwner;
import com.renvitix.babynames.commons.domain.model.BabyName;
import com.renvitix.babynames.commons.domain.model.Gender;
import com.renvitix.babynames.commons.domain.model.ParentType;

import java.util.List;

public interface MainMenuView extends ScopeOwner {
   void openContactScreen();

   void hideLoadingIndicator();

   void showErrorState();

   /**
    * Receives the whole favorites list rather than a count, so the implementation decides what to
    * derive from it.
    */
   void showParent1FavoritesCount(List<BabyName> favorites);

   void openParentNamesScreen();

   /**
    * Gender and the removeAds flag are all the matches screen is opened with.
    */
   void openMatchesScreen(Gender gender, boolean removeAds);

   void showParent2FavoritesDialog(String parentName, List<BabyName> favorites, boolean removeAds);

   /**
    * Progress is the part of the update downloaded so far, out of total.
    */
   void showUpdateProgressNotification(int progress, int total);

   void showMainContent();

   void showLoadingView();

   void showInterstitialAd();

   void setupScreen();

   void showParent1FavoritesDialog(String parentName, List<BabyName> favorites, boolean removeAds);

   void close();

   void openNamesToLike(Gender gender, String parentName, boolean removeAds);

   void showDefaultError();

   void selectGirlButton();

   void hideParent2FavoritesCount();

   void showMenu();

   void openNamesList(Gender gender, boolean removeAds);

   void showParent2FavoritesCount(List<BabyName> favorites);

   void selectBoyButton();

   void showUpdateDownloadedSnackbar();

   void openPrivacyPolicy();

   /**
    * Takes the two parents as type and name pairs, first parent then second.
    */
   void showParentNames(ParentType firstParent, String firstName, ParentType secondParent, String secondName);

   void hideParent1FavoritesCount();
}
