package com.renvitix.babynames.choose_names.presentation;

import com.renvitix.babynames.base.ScopeOwner;
import com.renvitix.babynames.base.filter.OriginFilter;
import com.renvitix.babynames.commons.domain.model.BabyName;
import com.renvitix.babynames.commons.domain.model.Gender;
import com.renvitix.babynames.domain.model.BabyNameLikable;

import java.util.List;

/**
 * Screen callbacks driven by the presenter for the name list.
 */
public interface ChooseNamesView extends ScopeOwner {

    void hideOkButton();

    void setupScreen();

    void showLoadingView();

    void showFavoriteCounter();

    void showSearch();

    void requestNames();

    void showContent();

    void hideFavoriteCounter();

    void showFilterShowcase();

    void showOkButton();

    void showGenderTitle(Gender gender);

    void enableFilter();

    void showParentTitle(String parentName);

    /**
     * Opens a dialog with the parent's liked names.
     */
    void showFavoritesDialog(List<BabyName> favorites);

    /**
     * Shows the list with every name, liked or not.
     */
    void showNameList(List<BabyNameLikable> names);

    /**
     * Shows how many names the parent has liked.
     */
    void showFavoriteCount(int count);

    void showNoNames();

    void showOriginFilterDialog(List<OriginFilter> origins);
}
