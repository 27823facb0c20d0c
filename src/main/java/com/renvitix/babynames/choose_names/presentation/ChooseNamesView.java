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

    void clearNames();

    void finishScreen();

    void hideKeyboard();

    void hideLoading();

    void hideProgress();

    void openSearch();

    void refreshList();

    void scrollToTop();

    void showEmptyState();

    void showError();

    void showGender(Gender gender);

    void showLoading();

    void showMessage(String msg);

    /**
     * Replaces the shown names with the given list.
     */
    void showNames(List<BabyName> list);

    /**
     * Shows liked names rather than the plain name list.
     */
    void showFavourites(List<BabyNameLikable> list);

    /**
     * Scrolls the list to the given index.
     */
    void showPosition(int position);

    void showNoNames();

    void showSuggestions(List<OriginFilter> filters);
}
