/*
 * Shows one gender's baby names, lets the user like names for a parent, and filters the list by
 * origin. start stores the mode, gender and parent name, tracks the screen and sets up the view.
 * loadNames fetches names in a coroutine and optionally filters them by origin, then loadFavorites
 * marks the parent's favorites as liked before the list is shown. The favorites list and the
 * origin filter are shared state that toggleFavorite, showFavorites, openFilter and
 * onOriginsSelected read or replace. start must run before any other call because mode, gender and
 * the tracked screen are lateinit, and openFilter needs an origin filter from an earlier load or
 * selection.
 */
package com.renvitix.babynames.choose_names.presentation

import com.renvitix.babynames.commons.domain.model.BabyName
import com.renvitix.babynames.commons.domain.model.FavoriteBabyName
import com.renvitix.babynames.commons.domain.model.Gender
import com.renvitix.babynames.commons.domain.model.Result
import com.renvitix.babynames.commons.domain.model.map
import com.renvitix.babynames.base.ActivityScope
import com.renvitix.babynames.base.filter.OriginFilter
import com.renvitix.babynames.domain.model.BabyNameLikable
import com.renvitix.babynames.choose_names.domain.use_case.GetFavoriteList
import com.renvitix.babynames.choose_names.domain.use_case.GetNameList
import com.renvitix.babynames.choose_names.domain.use_case.NameLikesUseCase
import com.renvitix.babynames.tracking.AnalyticsTracker
import com.renvitix.babynames.tracking.ChooseNameEvent
import com.renvitix.babynames.tracking.ScreenName
import com.renvitix.babynames.tracking.UserAction
import com.renvitix.babynames.logging.AppLogger
import kotlinx.coroutines.launch
import java.text.Collator

class ChooseNamesListPresenter(
  private val view: ChooseNamesView?,
  private val getNamesUseCase: GetNameList,
  private val getFavoritesUseCase: GetFavoriteList,
  private val saveFavoriteUseCase: NameLikesUseCase,
  private val trackerManager: AnalyticsTracker
) : ActivityScope(view) {

  /**
   * Decides whether toggleFavorite has any effect and which header controls start shows.
   */
  private lateinit var mode: ListMode
  /**
   * Holds the parent's favorites as plain BabyName values. Each favorites load replaces them and
   * toggleFavorite edits them in place, and its size is the count the view shows.
   */
  private val favorites = mutableListOf<BabyName>()
  /**
   * Built from all names after an unfiltered load, or replaced by the user's choice in
   * onOriginsSelected.
   */
  private lateinit var originsFilter: List<OriginFilter>
  private lateinit var screenToTrack: ScreenName.ChooseNamesScreenName
  private lateinit var gender: Gender
  private var parentName: String? = null

  private fun trackClick(screenToTrack: ScreenName.ChooseNamesScreenName, chooseNamesEvent: String) {
    trackerManager.trackEvent(screenToTrack.value, UserAction.CLICK.value, chooseNamesEvent)
  }

  private fun trackFavoriteClick() {
    trackClick(screenToTrack, ChooseNameEvent.FAVORITE_NAME.value)
  }

  private fun trackFilterClick() {
    trackClick(screenToTrack, ChooseNameEvent.FILTER.value)
  }

  private fun trackGirlNamesScreen() {
    screenToTrack = ScreenName.ChooseNamesScreenName.GIRL_NAMES
    trackerManager.trackScreen(
      ScreenName.CHOOSE_NAMES_LIST.value,
      screenToTrack.value
    )
  }

  private fun trackSearchClick() {
    trackClick(screenToTrack, ChooseNameEvent.SEARCH.value)
  }

  private fun trackShowFavoritesClick() {
    trackClick(screenToTrack, ChooseNameEvent.SHOW_FAVORITES.value)
  }

  private fun trackUnfavoriteClick() {
    trackClick(screenToTrack, ChooseNameEvent.UNFAVORITE_NAME.value)
  }

  /**
   * Keeps a name only when the first filter entry whose origin matches its origin, ignoring case,
   * is selected. A name whose origin has no entry is dropped. For example, with [Latin,
   * unselected], a name of origin "latin" is removed.
   */
  private fun filterByOrigins(
    names: List<BabyNameLikable>,
    originsFilter: List<OriginFilter>
  ): List<BabyNameLikable> {
    return names.filter { baby ->
      originsFilter.firstOrNull { origin ->
        origin.origin.equals(baby.origin, ignoreCase = true)
      }?.isSelected ?: false
    }
  }

  /**
   * Gives each origin one entry holding its name count, all selected at first. The keys are sorted
   * with a primary-strength collator, which compares without case or accent differences. For
   * example, origins Latin, Greek, Latin give [Greek(1), Latin(2)].
   */
  private fun buildOriginsFilter(names: List<BabyName>) {
    val collator = Collator.getInstance().apply {
      strength = Collator.PRIMARY
    }

    originsFilter = names
      .groupBy { baby -> baby.origin }
      .toSortedMap(collator)
      .map { origin -> OriginFilter(origin.key, origin.value.size, true) }
  }

  private fun loadFavorites(names: List<BabyNameLikable>) {
    AppLogger.logDebug("Loading favorites...")
    // Favorites are looked up by the parent's name; with a null name the names are shown with none
    // liked.
    parentName?.let { parent ->
      prepareScope()
      launch {
        val result = getFavoritesUseCase.invoke(parent, gender)
        onFavoritesLoaded(names, result)
      }
    } ?: onFavoritesLoaded(names, emptyList())
  }

  fun loadNames(originsFilter: List<OriginFilter>? = null) {
    AppLogger.logDebug("Loading names...")
    prepareScope()
    launch {
      when (val resultOrError = getNamesUseCase.invoke(gender)) {
        is Result.Failure -> {
          onNamesLoadFailed(resultOrError.exception)
        }
        is Result.Success -> {
          val babyNames = resultOrError.value
          // A filtered reload keeps the current filter. Only an unfiltered load rebuilds it, from
          // the unmapped names, after they have been passed on.
          if (originsFilter != null) {
            onNamesLoadedSuccessfully(filterByOrigins(babyNames.map(), originsFilter))
          } else {
            onNamesLoadedSuccessfully(babyNames.map())

            buildOriginsFilter(babyNames)
          }
        }
      }
    }
  }

  private fun onFavoritesLoaded(names: List<BabyNameLikable>, favoriteNamesList: List<FavoriteBabyName>) {
    AppLogger.logDebug("onFavoritesLoaded: ${favoriteNamesList.size} favorites")
    // Clearing first makes a reload replace the favorites instead of adding duplicates.
    favorites.clear()
    favorites.addAll(favoriteNamesList.map { BabyName(it.babyName, it.origin, it.meaning) })

    // Names are matched by name only, so origin and meaning play no part in marking a name as
    // liked.
    favorites.forEach { baby ->
      names.find { it.name == baby.name }?.also {
        it.isLiked = true
      }
    }

    view?.apply {
      showContent()
      // With no names, only the empty state is shown, and the filter is not enabled.
      if (names.isNotEmpty()) {
        showNameList(names)
        showFavoriteCount(favorites.size)
        enableFilter()
        showFilterShowcase()
      } else {
        showNoNames()
      }
    }
  }

  private fun onNamesLoadFailed(exception: Exception) {
    AppLogger.logError(exception, "onNamesLoadFailed")
    view?.showNoNames()
  }

  private fun onNamesLoadedSuccessfully(names: List<BabyNameLikable>) {
    AppLogger.logDebug("onNamesLoadedSuccessfully: ${names.size} names")
    loadFavorites(names)
  }

  private fun trackBoyNamesScreen() {
    screenToTrack = ScreenName.ChooseNamesScreenName.BOY_NAMES
    trackerManager.trackScreen(
      ScreenName.CHOOSE_NAMES_LIST.value,
      screenToTrack.value
    )
  }

  fun toggleFavorite(babyName: BabyNameLikable) {
    // Liking is ignored in JUST_NAME_LIST mode; the favorite count is then left unchanged.
    if (mode == ListMode.WITH_FAVORITES) {
      parentName?.let {
        saveFavoriteUseCase.saveFavorite(it, gender, babyName.name, babyName.meaning, babyName.origin)
      }
      // The flipped state decides below whether the name is unliked and removed or liked and
      // added.
      babyName.isLiked = !babyName.isLiked
      if (!babyName.isLiked) {
        trackUnfavoriteClick()
        // Removes the first favorite with this name, and nothing happens if there is none.
        favorites.remove(favorites.find { it.name == babyName.name })
        saveFavoriteUseCase.unlikeName(gender, babyName.name)
      } else {
        trackFavoriteClick()
        favorites.add(BabyName(babyName.name, babyName.origin, babyName.meaning))
        saveFavoriteUseCase.likeName(gender, babyName.name)
      }

      // The shown count equals the current favorite count, kept in step with the add and remove
      // above.
      view?.showFavoriteCount(favorites.size)
    }
  }

  fun showFavorites() {
    trackShowFavoritesClick()
    view?.showFavoritesDialog(favorites)
  }

  fun openFilter() {
    trackFilterClick()
    view?.showOriginFilterDialog(originsFilter)
  }

  /**
   * Must be called before any other public method.
   */
  fun start(mode: ListMode, gender: Gender, parentName: String?) {
    this.mode = mode
    this.gender = gender
    this.parentName = parentName

    when (gender) {
      Gender.FEMALE -> trackGirlNamesScreen()
      Gender.MALE -> trackBoyNamesScreen()
      else -> {}
    }

    view?.apply {
      setupScreen()
      when (mode) {
        ListMode.WITH_FAVORITES -> {
          showFavoriteCounter()
          parentName?.let { showParentTitle(it) }
          showOkButton()
        }
        else -> {
          hideFavoriteCounter()
          showGenderTitle(gender)
          hideOkButton()
        }
      }
      showLoadingView()
      requestNames()
    }
  }

  /**
   * Stores the selection so the next openFilter shows it, then reloads with it. The loading view
   * is shown first because the results arrive asynchronously.
   */
  fun onOriginsSelected(origins: List<OriginFilter>) {
    view?.showLoadingView()
    originsFilter = origins
    loadNames(originsFilter)
  }

  fun onSearchClicked() {
    trackSearchClick()
    view?.showSearch()
  }

  enum class ListMode(val code: Int) {
    WITH_FAVORITES(1), JUST_NAME_LIST(2);

    companion object {
      /**
       * A null or unknown code falls back to WITH_FAVORITES. For example, 2 gives JUST_NAME_LIST
       * and 7 gives WITH_FAVORITES.
       */
      fun fromCode(code: Int?): ListMode {
        return values().firstOrNull { it.code == code } ?: WITH_FAVORITES
      }
    }
  }
}
