/*
 * Exercises the matches screen under Robolectric. Each test first stores favourites for both saved
 * parents through the same likes use case that the names list uses. It then opens MatchesActivity
 * for one gender and waits for the loading view to hide before it reads the rows. The assertions
 * check three things: the list shows only names that both parents liked for that gender, a review
 * is launched only when that list is non-empty, and an empty result shows the empty text instead.
 */
package com.renvitix.babynames

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.play.core.review.ReviewManager
import com.renvitix.babynames.commons.domain.model.Gender
import com.renvitix.babynames.di.FavoriteRepositoryProvider
import com.renvitix.babynames.di.NameLikesUseCaseProvider
import com.renvitix.babynames.di.NamesRepositoryProvider
import com.renvitix.babynames.matches.presentation.MatchesActivity
import com.renvitix.babynames.util2.normalize
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MatchesTest {

    @Before
    fun setUp() {
        resetApp()
        ReviewManager.reset()
        // Saved after resetApp so the reset cannot wipe them; the like() calls below must use
        // these same two names, because favourites are keyed by parent.
        saveParents("José", "Inés")
    }

    /** Stores a favourite the way the names list does: keyed by the normalized parent name. */
    private fun like(parent: String, gender: Gender, vararg names: String) {
        val likes = NameLikesUseCaseProvider.provideNameLikesUseCase(
            FavoriteRepositoryProvider.provideFavoriteRepository(), NamesRepositoryProvider.provideNamesRepository()
        )
        // The parent is passed through normalize() before it becomes the key, so mixed-case or
        // accented spellings of a parent map to one stored key; meaning and origin are derived
        // from the name only to fill the fields.
        names.forEach { likes.saveFavorite(normalize(parent), gender, it, "meaning of $it", "origin of $it") }
    }

    /** Opens Matches as MainActivity does. */
    private fun open(gender: Gender): MatchesActivity {
        val intent = Intent(appContext, MatchesActivity::class.java)
            .putExtra("gender", gender.code).putExtra("remove_ads", true)
        val activity = Robolectric.buildActivity(MatchesActivity::class.java, intent).setup().get()
        // Rows are filled after an asynchronous load, so reading the list before the loading view
        // hides would see it empty.
        waitUntil { !activity.findViewById<View>(R.id.loadingView).isShown }
        return activity
    }

    /**
     * Keeps only the first text of each row, which is the name.
     */
    private fun matchedNames(activity: MatchesActivity) = listRows(activity.findViewById<RecyclerView>(R.id.rvList)).map { it[0] }

    @Test
    fun matchesListOnlyTheNamesBothParentsLikedForTheGender() {
        // Worked case: the first parent likes Lucía, Amaia and Zoe, and the second likes Emma, Zoe
        // and Lucía, so the shared names are Lucía and Zoe; the shared male Hugo must not leak
        // into the female list.
        like("José", Gender.FEMALE, "Lucía", "Amaia", "Zoe")
        like("Inés", Gender.FEMALE, "Emma", "Zoe", "Lucía")
        like("José", Gender.MALE, "Hugo")
        like("Inés", Gender.MALE, "Hugo")

        val activity = open(Gender.FEMALE)
        assertEquals(listOf("Lucía", "Zoe"), matchedNames(activity))
        // The review flow is started asynchronously after a non-empty match, so the launch count
        // is polled rather than read at once.
        waitUntil { ReviewManager.getLaunchCount() == 1 }
        assertFalse(activity.findViewById<View>(R.id.emptyView).isShown)
        assertFalse(activity.findViewById<View>(R.id.adView).isShown)

        activity.findViewById<View>(R.id.btnOk).performClick()
        assertTrue(activity.isFinishing)

        // Launched without any extras, the matches fall back to girl names
        val noExtras = Robolectric.buildActivity(MatchesActivity::class.java).setup().get()
        waitUntil { !noExtras.findViewById<View>(R.id.loadingView).isShown }
        // With no gender extra the screen loads the same female favourites as the explicit FEMALE
        // launch above.
        assertEquals(listOf("Lucía", "Zoe"), matchedNames(noExtras))
    }

    @Test
    fun withNoSharedNameTheEmptyTextShowsAndNoReviewIsRequested() {
        like("José", Gender.FEMALE, "Lucía")
        // The two sets of likes do not overlap, so the intersection is empty.
        like("Inés", Gender.FEMALE, "Emma")

        val activity = open(Gender.FEMALE)
        val empty = activity.findViewById<TextView>(R.id.emptyView)
        assertTrue(empty.isShown)
        assertEquals(activity.getString(R.string.matches_empty), empty.text.toString())
        assertEquals(emptyList<String>(), matchedNames(activity))
        // A count of zero means an empty result never even requests a review, not only that the
        // launch is skipped.
        assertEquals(0, ReviewManager.getRequestCount())
    }
}
