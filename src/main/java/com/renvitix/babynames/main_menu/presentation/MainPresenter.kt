/*
 * Drives the main menu screen by reading parent names, parent types and the gender filter from
 * Settings, pushing them to the view, and loading each parent's favorite names in coroutines.
 * Button and drawer actions are logged through the analytics tracker and then forwarded to the
 * view as navigation calls, most of them carrying the isPremium flag. That flag starts false and
 * is set only when a purchase update reports "premium", which also hides the loading indicator and
 * shows the menu. onInit runs first and decides between sending the user to the parent-names
 * screen and loading the full menu.
 */
package com.renvitix.babynames.main_menu.presentation

import com.android.billingclient.api.Purchase
import com.renvitix.babynames.main_menu.domain.use_case.AuthenticateUser
import com.renvitix.babynames.notification.BillingManager
import com.renvitix.babynames.commons.domain.model.BabyName
import com.renvitix.babynames.commons.domain.model.FavoriteBabyName
import com.renvitix.babynames.commons.domain.model.FavoriteBabyNameMapper
import com.renvitix.babynames.commons.domain.model.Gender
import com.renvitix.babynames.commons.domain.model.ParentType
import com.renvitix.babynames.base.ActivityScope
import com.renvitix.babynames.storage.Settings
import com.renvitix.babynames.choose_names.domain.use_case.GetFavoriteList
import com.renvitix.babynames.tracking.AnalyticsTracker
import com.renvitix.babynames.tracking.ScreenEvent
import com.renvitix.babynames.tracking.ScreenName
import com.renvitix.babynames.tracking.UserAction
import com.renvitix.babynames.update.AppUpdateManager
import com.renvitix.babynames.logging.AppLogger
import com.renvitix.babynames.util2.normalize
import kotlinx.coroutines.launch

class MainPresenter(
    private val view: MainMenuView?,
    private val authenticateUseCase: AuthenticateUser,
    private val preferencesManager: Settings,
    private val getFavoritesUseCase: GetFavoriteList,
    private val checkAppUpdate: BillingManager,
    private val billingManager: AppUpdateManager,
    private val trackerManager: AnalyticsTracker
) : ActivityScope(view) {

    /**
     * Stays false until markPremium runs, and nothing here sets it back, so within one presenter
     * it only goes from false to true.
     */
    private var isPremium: Boolean = false


    /**
     * An empty list hides parent 1's count; otherwise the favorites are mapped to BabyName before
     * reaching the view.
     */
    private fun handleParent1Favorites(favorites: List<FavoriteBabyName>) {
        if (favorites.isNotEmpty()) {
            view?.showParent1FavoritesCount(FavoriteBabyNameMapper.toBabyNames(favorites))
        } else {
            view?.hideParent1FavoritesCount()
        }
    }

    private fun handleParent2Favorites(favorites: List<FavoriteBabyName>) {
        if (favorites.isNotEmpty()) {
            view?.showParent2FavoritesCount(FavoriteBabyNameMapper.toBabyNames(favorites))
        } else {
            view?.hideParent2FavoritesCount()
        }
    }

    /**
     * Every event is logged under the main screen's name, with CLICK as the default action.
     */
    private fun trackEvent(event: ScreenEvent, action: UserAction = UserAction.CLICK) {
        trackerManager.trackEvent(
            ScreenName.MainScreenName.MAIN.value,
            action.value,
            event.value
        )
    }

    private fun trackMainScreen() {
        trackerManager.trackScreen(
            ScreenName.MAIN.value,
            ScreenName.MainScreenName.MAIN.value
        )
    }


    /**
     * A zero timestamp counts as no parent names saved, and any other value counts as saved.
     */
    private fun hasParentNames(): Boolean = preferencesManager.getTimestamp() != 0L

    private fun markPremium() {
        this.isPremium = true
        view?.hideLoadingIndicator()
        view?.showMenu()
    }

    private fun updateGenderView() {
        // Gender.valueOf throws IllegalArgumentException when the normalized stored filter matches
        // no Gender constant. The same applies in fetchFavorites and onMatchesClicked, and to
        // ParentType.valueOf in showPreferences.
        if (Gender.valueOf(normalize(preferencesManager.getFilterName())) == Gender.MALE) {
            view?.selectBoyButton()
        } else {
            view?.selectGirlButton()
        }
    }

    private fun loadParent1Favorites() {
        // The name is read before the coroutine starts
        val parent1Name = normalize(
            preferencesManager.getParent1Name()
        )
        // Every launch in this presenter is preceded by a prepareScope call.
        prepareScope()
        launch {
            val favorites = fetchFavorites(parent1Name)
            handleParent1Favorites(favorites)
        }
    }

    private fun loadParent2Favorites() {
        val parent2Name = normalize(preferencesManager.getParent2Name())
        prepareScope()
        launch {
            val favorites =
                fetchFavorites(parent2Name)
            handleParent2Favorites(favorites)
        }
    }

    private fun showPreferences() {
        val parent1Type =
            ParentType.valueOf(
                normalize(preferencesManager.getParent1Type())
            )
        val parent2Type =
            ParentType.valueOf(
                normalize(preferencesManager.getParent2Type())
            )
        val parent1Name =
            preferencesManager.getParent1Name()
        val parent2Name =
            preferencesManager.getParent2Name()
        // The types are normalized before valueOf, but the names reach the view exactly as stored.
        view?.showParentNames(parent1Type, parent1Name, parent2Type, parent2Name)
    }

    fun onParent1GenderChosen(gender: Gender) {
        trackEvent(ScreenEvent.PARENT1_CHOOSE)
        view?.openNamesToLike(gender, preferencesManager.getParent1Name(), isPremium)
    }

    fun showParent1Favorites(favoriteList: List<BabyName>) {
        trackEvent(ScreenEvent.SHOW_PARENT1_FAVORITES)
        view?.showParent1FavoritesDialog(preferencesManager.getParent1Name(), favoriteList, isPremium)
    }

    fun onParent2GenderChosen(gender: Gender) {
        trackEvent(ScreenEvent.PARENT2_CHOOSE)
        view?.openNamesToLike(gender, preferencesManager.getParent2Name(), isPremium)
    }

    fun showParent2Favorites(favoriteList: List<BabyName>) {
        trackEvent(ScreenEvent.SHOW_PARENT2_FAVORITES)
        view?.showParent2FavoritesDialog(preferencesManager.getParent2Name(), favoriteList, isPremium)
    }

    /**
     * Without a saved timestamp the view is closed. Otherwise only the names are redrawn, and
     * favorites and gender buttons are not refreshed here.
     */
    fun onParentNamesResult() {
        if (hasParentNames()) {
            showPreferences()
        } else {
            view?.close()
        }
    }

    /**
     * An empty list shows the error state. Each purchase whose d() equals "premium" calls
     * markPremium, so two matching purchases repeat those view calls, and purchases with other
     * values are ignored.
     */
    fun onPurchasesUpdated(purchases: List<Purchase>) {
        if (purchases.isEmpty()) {
            view?.showErrorState()
        } else {
            for (purchase in purchases) {
                when (purchase.d()) {
                    "premium" -> {
                        AppLogger.logDebug("You are Premium! Congratulations!!! We will remove ads")
                        markPremium()
                    }
                }
            }
        }
    }

    fun installUpdate() {
        checkAppUpdate.completeUpdate()
    }

    fun onUpdateDownloaded() {
        view?.showUpdateDownloadedSnackbar()
    }

    /**
     * The update object is released before the parent scope is cancelled.
     */
    override fun cancel() {
        checkAppUpdate.release()
        super.cancel()
    }


    /**
     * The first argument is the parent name passed in. It is paired with the gender filter as read
     * when the coroutine runs, not when it was launched.
     */
    private suspend fun fetchFavorites(gender: String): List<FavoriteBabyName> {
        return getFavoritesUseCase(
            gender,
            Gender.valueOf(normalize(preferencesManager.getFilterName()))
        )
    }

    /**
     * These are two independent coroutines whose results may arrive in either order, and each one
     * updates only its own parent's count.
     */
    fun loadAllFavorites() {
        loadParent1Favorites()
        loadParent2Favorites()
    }


    fun onBoySelected() {
        trackEvent(ScreenEvent.BOY)
        // The filter is saved before reloading so that fetchFavorites reads the new gender. In the
        // reverse order the previous gender's favorites would load.
        preferencesManager.setFilterName(Gender.MALE.toString())
        loadAllFavorites()
        view?.selectBoyButton()
    }

    fun onUpdateDownloadProgress(bytesDownloaded: Long, totalBytes: Long) {
        // Converting Long to Int keeps only the lower 32 bits, so values above Int.MAX_VALUE wrap;
        // for example, 3,000,000,000 becomes -1,294,967,296.
        view?.showUpdateProgressNotification(bytesDownloaded.toInt(), totalBytes.toInt())
    }

    fun onDrawerBoyNames() {
        trackEvent(ScreenEvent.DRAWER_BOY_NAMES_SCREEN)
        view?.openNamesList(Gender.MALE, isPremium)

    }

    fun onDrawerContact() {
        trackEvent(ScreenEvent.DRAWER_CONTACT_SCREEN)
        view?.openContactScreen()
    }

    fun onDrawerParents() {
        trackEvent(ScreenEvent.DRAWER_PARENTS_SCREEN)
        view?.openParentNamesScreen()
    }

    fun onDrawerGirlNames() {
        trackEvent(ScreenEvent.DRAWER_GIRL_NAMES_SCREEN)
        view?.openNamesList(Gender.FEMALE, isPremium)
    }

    fun onDrawerPrivacyPolicy() {
        view?.openPrivacyPolicy()
    }

    fun onDrawerRemoveAds() {
        trackEvent(ScreenEvent.DRAWER_REMOVE_ADS)
        // A purchase is launched only when the connection state is zero or greater. Otherwise the
        // click is tracked and nothing else happens.
        if (billingManager.getConnectionState() > -1) {
            billingManager.launchPurchase("premium", "inapp")
        }

    }

    fun onGirlSelected() {
        trackEvent(ScreenEvent.GIRL)
        preferencesManager.setFilterName(Gender.FEMALE.toString())
        loadAllFavorites()
        view?.selectGirlButton()
    }

    fun onInit() {
        trackMainScreen()
        view?.setupScreen()
        // Without saved names, the parent-names screen opens and the favorites, update check and
        // authentication are all skipped.
        if (!hasParentNames()) {
            view?.openParentNamesScreen()
        } else {
            showPreferences()
            updateGenderView()
            loadAllFavorites()

            checkAppUpdate.checkForUpdates()
            prepareScope()
            launch {
                view?.showLoadingView()
                // showMainContent runs after checkAuth whether or not it succeeded. A failed check
                // only shows the default error first.
                val login = authenticateUseCase.checkAuth(false)
                if (!login) {
                    view?.showDefaultError()
                }
                view?.showMainContent()
            }
        }
    }

    fun onMatchesClicked() {
        trackEvent(ScreenEvent.MATCHES)
        val gender: Gender =
            Gender.valueOf(
                normalize(preferencesManager.getFilterName())
            )
        // For non-premium users the interstitial call comes before the matches screen opens, and
        // both calls get the same stored gender.
        if (!isPremium) {
            view?.showInterstitialAd()
        }
        view?.openMatchesScreen(gender, isPremium)
    }

}
