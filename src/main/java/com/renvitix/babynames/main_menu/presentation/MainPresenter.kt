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

    private var isPremium: Boolean = false


    private fun handleParent1Favorites(favorites: List<FavoriteBabyName>) {
        if (favorites.isNotEmpty()) {
            view?.showNamesList(FavoriteBabyNameMapper.toBabyNames(favorites))
        } else {
            view?.clearSelection()
        }
    }

    private fun handleParent2Favorites(favorites: List<FavoriteBabyName>) {
        if (favorites.isNotEmpty()) {
            view?.addNames(FavoriteBabyNameMapper.toBabyNames(favorites))
        } else {
            view?.hideAds()
        }
    }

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


    private fun isGenderSelected(): Boolean = preferencesManager.getTimestamp() != 0L

    private fun markPremium() {
        this.isPremium = true
        view?.hideLoadingIndicator()
        view?.showMenu()
    }

    private fun updateGenderView() {
        if (Gender.valueOf(normalize(preferencesManager.getFilterName())) == Gender.MALE) {
            view?.showDialog()
        } else {
            view?.showAds()
        }
    }

    private fun loadParent1Favorites() {
        // The name is read before the coroutine starts
        val parent1Name = normalize(
            preferencesManager.getParent1Name()
        )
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
        val parent1Origin =
            ParentType.valueOf(
                normalize(preferencesManager.getNameOrigin())
            )
        val parent2Origin =
            ParentType.valueOf(
                normalize(preferencesManager.getGenderName())
            )
        val parent1Name =
            preferencesManager.getParent1Name()
        val parent2Name =
            preferencesManager.getParent2Name()
        view?.showComparison(parent1Origin, parent1Name, parent2Origin, parent2Name)
    }

    fun onParent1GenderChosen(gender: Gender) {
        trackEvent(ScreenEvent.PARENT1_CHOOSE)
        view?.showFilteredNames(gender, preferencesManager.getParent1Name(), isPremium)
    }

    fun showParent1Favorites(favoriteList: List<BabyName>) {
        trackEvent(ScreenEvent.SHOW_PARENT1_FAVORITES)
        view?.showSavedNames(preferencesManager.getParent1Name(), favoriteList, isPremium)
    }

    fun onParent2GenderChosen(gender: Gender) {
        trackEvent(ScreenEvent.PARENT2_CHOOSE)
        view?.showFilteredNames(gender, preferencesManager.getParent2Name(), isPremium)
    }

    fun showParent2Favorites(favoriteList: List<BabyName>) {
        trackEvent(ScreenEvent.SHOW_PARENT2_FAVORITES)
        view?.showNamesWithTitle(preferencesManager.getParent2Name(), favoriteList, isPremium)
    }

    fun onBackPressed() {
        if (isGenderSelected()) {
            showPreferences()
        } else {
            view?.close()
        }
    }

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

    fun onStop() {
        checkAppUpdate.onStop()
    }

    fun openDrawer() {
        view?.hideDialog()
    }

    override fun cancel() {
        checkAppUpdate.release()
        super.cancel()
    }


    private suspend fun fetchFavorites(gender: String): List<FavoriteBabyName> {
        return getFavoritesUseCase(
            gender,
            Gender.valueOf(normalize(preferencesManager.getFilterName()))
        )
    }

    fun loadAllFavorites() {
        loadParent1Favorites()
        loadParent2Favorites()
    }


    fun onBoySelected() {
        trackEvent(ScreenEvent.BOY)
        preferencesManager.setFilterName(Gender.MALE.toString())
        loadAllFavorites()
        view?.showDialog()
    }

    fun onDimensionsChanged(width: Long, height: Long) {
        view?.scrollToPosition(width.toInt(), height.toInt())
    }

    fun onDrawerBoyNames() {
        trackEvent(ScreenEvent.DRAWER_BOY_NAMES_SCREEN)
        view?.applyGender(Gender.MALE, isPremium)

    }

    fun onDrawerContact() {
        trackEvent(ScreenEvent.DRAWER_CONTACT_SCREEN)
        view?.showLoadingIndicator()
    }

    fun onDrawerParents() {
        trackEvent(ScreenEvent.DRAWER_PARENTS_SCREEN)
        view?.showEmptyState()
    }

    fun onDrawerGirlNames() {
        trackEvent(ScreenEvent.DRAWER_GIRL_NAMES_SCREEN)
        view?.applyGender(Gender.FEMALE, isPremium)
    }

    fun onDrawerFeedback() {
        view?.resetFilters()
    }

    fun onDrawerRemoveAds() {
        trackEvent(ScreenEvent.DRAWER_REMOVE_ADS)
        if (billingManager.getConnectionState() > -1) {
            billingManager.launchPurchase("premium", "inapp")
        }

    }

    fun onGirlSelected() {
        trackEvent(ScreenEvent.GIRL)
        preferencesManager.setFilterName(Gender.FEMALE.toString())
        loadAllFavorites()
        view?.showAds()
    }

    fun onInit() {
        trackMainScreen()
        view?.showRetry()
        if (!isGenderSelected()) {
            view?.showEmptyState()
        } else {
            showPreferences()
            updateGenderView()
            loadAllFavorites()

            checkAppUpdate.checkForUpdates()
            prepareScope()
            launch {
                view?.hideProgress()
                val login = authenticateUseCase.checkAuth(false)
                if (!login) {
                    view?.refreshList()
                }
                view?.showProgress()
            }
        }
    }

    fun onMatchesClicked() {
        trackEvent(ScreenEvent.MATCHES)
        val gender: Gender =
            Gender.valueOf(
                normalize(preferencesManager.getFilterName())
            )
        if (!isPremium) {
            view?.clearNames()
        }
        view?.updateFilter(gender, isPremium)
    }

}
