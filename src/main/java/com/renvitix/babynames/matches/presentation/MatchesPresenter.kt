package com.renvitix.babynames.matches.presentation

import com.renvitix.babynames.common.data.model.BabyName
import com.renvitix.babynames.common.data.model.Gender
import com.renvitix.babynames.storage.Settings
import com.renvitix.babynames.base.ActivityScope
import com.renvitix.babynames.common.util.normalizeName
import com.renvitix.babynames.logging.AppLogger
import com.renvitix.babynames.matches.domain.use_case.GetMatches
import com.renvitix.babynames.review.RatingManager
import com.renvitix.babynames.tracking.AnalyticsTracker
import com.renvitix.babynames.tracking.ScreenName
import kotlinx.coroutines.launch

class MatchesPresenter(
    private val view: MatchesView?,
    private val preferencesManager: Settings,
    private val getMatchesUseCase: GetMatches,
    private val inAppReview: RatingManager,
    private val trackerManager: AnalyticsTracker
) : ActivityScope(view) {
    /**
     * Set only by onGenderSelected, so loadMatches must run after it or reading gender inside the
     * coroutine throws UninitializedPropertyAccessException.
     */
    private lateinit var gender: Gender

    fun loadMatches() {
        AppLogger.log("Loading matches...")
        val parent1 = normalizeName(preferencesManager.parent1Name)
        val parent2 = normalizeName(preferencesManager.parent2Name)
        // Resets the scope's job before launching, presumably so a new load does not share a job
        // with an earlier one.
        resetJob()
        launch {
            val matches = getMatchesUseCase(parent1, parent2, gender)
            showMatches(matches)
        }
    }

    fun onGenderSelected(gender: Gender) {
        trackFindMatches()
        this.gender = gender
        // The view may be null, so every UI call goes through let and is skipped without one.
        view?.let {
            it.clearMatches()
            it.showLoading()
            it.showSelectedGender()
        }
    }

    private fun showMatches(matches: List<BabyName>) {
        AppLogger.log("onMatchesLoaded: ${matches.size} matches")
        view?.let {
            it.hideLoading()
            if (matches.isNotEmpty()) {
                it.displayMatches(matches)
                // A review is requested only after matches are shown, never on the empty state.
                inAppReview.requestReview()
            } else {
                it.showEmptyState()
            }
        }
    }

    private fun trackFindMatches() {
        trackerManager.trackScreen(
            screenPath = ScreenName.FIND_MATCHES.value,
            screenClass = ScreenName.MatchesScreenName.MAIN.value
        )
    }
}
