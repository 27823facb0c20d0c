/*
 * Drives the matches screen. Picking a gender records an analytics screen view, stores the gender,
 * puts the view into its loading state and asks it to request matches. loadMatches then reads both
 * parents' names from settings, normalizes them, runs GetMatches in a coroutine on the activity
 * scope and hands the result to showMatches. Every view call is skipped when the view is null.
 */
package com.renvitix.babynames.matches.presentation

import com.renvitix.babynames.commons.domain.model.BabyName
import com.renvitix.babynames.commons.domain.model.Gender
import com.renvitix.babynames.storage.Settings
import com.renvitix.babynames.base.ActivityScope
import com.renvitix.babynames.util2.normalize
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
     * Set only by onGenderSelected; if loadMatches runs before it, reading this inside the
     * coroutine throws.
     */
    private lateinit var gender: Gender

    fun loadMatches() {
        AppLogger.logDebug("Loading matches...")
        val parent1 = normalize(preferencesManager.parent1Name)
        val parent2 = normalize(preferencesManager.parent2Name)
        // Makes sure the scope has an active job before launching.
        prepareScope()
        launch {
            val matches = getMatchesUseCase(parent1, parent2, gender)
            showMatches(matches)
        }
    }

    fun onGenderSelected(gender: Gender) {
        trackFindMatches()
        this.gender = gender
        view?.let {
            it.setupScreen()
            it.showLoading()
            it.requestMatches()
        }
    }

    private fun showMatches(matches: List<BabyName>) {
        AppLogger.logDebug("onMatchesLoaded: ${matches.size} matches")
        view?.let {
            it.showContent()
            if (matches.isNotEmpty()) {
                it.showNamesList(matches)
                // A review prompt is requested only when at least one match is shown.
                inAppReview.requestReview()
            } else {
                it.showEmpty()
            }
        }
    }

    private fun trackFindMatches() {
        trackerManager.trackScreen(
            ScreenName.FIND_MATCHES.value,
            ScreenName.MatchesScreenName.MAIN.value
        )
    }
}
