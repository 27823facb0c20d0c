/*
 * Drives ChooseNamesListActivity, the screen where a parent browses names of one gender and likes
 * them. The open() helper builds the same intent MainActivity sends, with a gender code, a list
 * mode, an optional parent and ads off. It then waits until rows appear or the error view shows.
 * Results are checked at three levels: the visible rows and dialogs, the local Favorite table read
 * with raw SQL, and the shared per-name record under babyNames/<gender>/<name> in the database
 * tree. The counter() helper depends on the RealViewAnimator shadow, because it reads the
 * TextSwitcher's current child.
 */
package com.renvitix.babynames

import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextSwitcher
import android.widget.TextView
import android.widget.ViewAnimator
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ItemAnimator.ItemHolderInfo
import com.renvitix.babynames.base.favorites.FilterOriginView
import com.renvitix.babynames.base.filter.OriginFilter
import com.google.firebase.database.FirebaseDatabase
import com.renvitix.babynames.app.data.entity.FavoriteEntity
import com.renvitix.babynames.choose_names.presentation.ChooseNamesListActivity
import com.renvitix.babynames.choose_names.presentation.ChooseNamesListPresenter.ListMode
import com.renvitix.babynames.choose_names.presentation.i.LikeItemAnimator
import com.renvitix.babynames.choose_names.presentation.custom_view.babyNamesSearchView.BabyNamesSearchView
import com.renvitix.babynames.commons.domain.model.Gender
import com.renvitix.babynames.di.FavoriteRepositoryProvider
import com.renvitix.babynames.di.NameLikesUseCaseProvider
import com.renvitix.babynames.di.NamesRepositoryProvider
import com.renvitix.babynames.local.BabyNamesDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowViewGroup

/**
 * Robolectric's ShadowViewAnimator keeps the shown child apart from ViewSwitcher's own field, so
 * TextSwitcher.setText (the list's like counter) always fills the same child; this lets the real
 * ViewAnimator run.
 */
@Implements(ViewAnimator::class)
class RealViewAnimator : ShadowViewGroup()

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [RealViewAnimator::class])
class NamesListTest {

    @Before
    fun setUp() = resetApp()

    /** Opens the list as MainActivity does (parent button, or drawer "Boy/Girl names" without parent). */
    private fun open(gender: Gender, mode: ListMode = ListMode.WITH_FAVORITES, parent: String? = "Mía"): ChooseNamesListActivity {
        val intent = Intent(appContext, ChooseNamesListActivity::class.java)
            .putExtra("gender", gender.code).putExtra("remove_ads", true).putExtra("mode", mode.code)
        // When the parent is null, the extra is left out entirely, matching the drawer launch that
        // has no parent.
        parent?.let { intent.putExtra("parent", it) }
        val activity = Robolectric.buildActivity(ChooseNamesListActivity::class.java, intent).setup().get()
        // Waiting on either condition lets a failed load end the wait instead of polling for rows
        // that never come.
        waitUntil { listRows(list(activity)).isNotEmpty() || activity.findViewById<View>(R.id.errorView).isShown }
        return activity
    }

    private fun list(activity: ChooseNamesListActivity) = activity.findViewById<RecyclerView>(R.id.rvList)
    private fun names(activity: ChooseNamesListActivity) = listRows(list(activity)).map { it[0] }

    /** Taps the row of [name] (it must be on screen). */
    private fun tap(activity: ChooseNamesListActivity, name: String): View {
        // The adapter position comes from the name's index among the laid-out rows; an off-screen
        // name gives -1 and no holder, so the !! fails the test.
        val row = list(activity).findViewHolderForAdapterPosition(names(activity).indexOf(name))!!.itemView
        row.performClick()
        // Draining the looper lets the work posted by the click, such as the like write and its
        // animation, run before the caller asserts.
        idle()
        return row
    }

    /**
     * Compares the resource the heart drawable was created from, so assertions can name
     * ic_heart_red or ic_heart_outline_grey directly.
     */
    private fun heart(row: View) = shadowOf((row.findViewById<ImageView>(R.id.btnLike)).drawable).createdFromResId
    private fun counter(activity: ChooseNamesListActivity) =
        (activity.findViewById<TextSwitcher>(R.id.tsLikesCounter).currentView as TextView).text.toString()
    /**
     * Reads the shared record synchronously; the !! fails the test if the node for that name does
     * not exist.
     */
    private fun shared(gender: String, name: String) = FirebaseDatabase.getInstance().reference
        .child("babyNames/$gender/$name").snapshotForTest().getValue(FavoriteEntity::class.java)!!
    /**
     * Each Favorite row becomes "parent/genderInt/babyName" in cursor order, so a whole table
     * state can be compared as one list.
     */
    private fun storedFavorites(): List<String> = BabyNamesDatabase.getInstance().use {
        rawQuery("SELECT parent, gender, babyName FROM Favorite", null).use { c ->
            generateSequence { if (c.moveToNext()) "${c.getString(0)}/${c.getInt(1)}/${c.getString(2)}" else null }.toList()
        }
    }

    @Test
    fun namesOfTheGenderAreListedCollatorSortedWithMeaningAndOriginOrAnErrorWhenTheLoadFails() {
        val activity = open(Gender.MALE)
        val rows = listRows(list(activity))
        // Collator order puts Álvaro among the A names and Óscar after Mateo; a plain code-point
        // sort would place both accented names after every unaccented one.
        assertEquals(listOf("Álvaro", "Bruno", "Daniel", "Hugo", "Iker", "Lucas", "Mateo", "Óscar"), rows.map { it[0] })
        // Each row's texts are the name, its meaning, and its origin with an "Origin: " prefix.
        assertEquals(listOf("Álvaro", "Guardian of all", "Origin: Germanic"), rows[0])

        // Only the next read fails, so the later launch without extras loads normally again.
        FirebaseDatabase.failNextRead("Permission denied")
        val failed = open(Gender.FEMALE)
        assertTrue(failed.findViewById<View>(R.id.errorView).isShown)
        assertEquals("The names could not be loaded.", failed.findViewById<TextView>(R.id.errorView).text.toString())
        assertFalse(list(failed).isShown)

        // Launched without any extras, the list falls back to girl names
        val noExtras = Robolectric.buildActivity(ChooseNamesListActivity::class.java).setup().get()
        waitUntil { listRows(list(noExtras)).isNotEmpty() }
        // Amaia comes first in the female list, which shows the no-extras launch loaded girl
        // names.
        assertEquals("Amaia", names(noExtras)[0])
    }

    @Test
    fun tappingARowLikesThenUnlikesTheNameForThatParent() {
        val activity = open(Gender.FEMALE, parent = "Mía")
        val row = tap(activity, "Chloé")
        // The shared count is updated asynchronously, so the test waits on it before checking the
        // heart, the local row and the counter.
        waitUntil { shared("female", "Chloé").favoriteCount == 1 }
        assertEquals(R.drawable.ic_heart_red, heart(row))
        // The parent "Mía" is stored as "MIA", normalized the same way as in the likes helper, and
        // the gender is stored as its enum ordinal.
        assertEquals(listOf("MIA/${Gender.FEMALE.ordinal}/Chloé"), storedFavorites())
        assertEquals("1", counter(activity))

        tap(activity, "Chloé")
        // Unliking decrements the shared count back to 0 and deletes the local row, so both views
        // of the like stay in step.
        waitUntil { shared("female", "Chloé").favoriteCount == 0 }
        assertEquals(R.drawable.ic_heart_outline_grey, heart(row))
        assertEquals(emptyList<String>(), storedFavorites())
        assertEquals("0", counter(activity))
    }

    @Test
    fun unlikingANameWhoseSharedCountIsZeroKeepsItAtZero() {
        // Only the local favourite is written here, under the already normalized key, so the list
        // shows Amaia as liked while her shared count is still zero.
        NameLikesUseCaseProvider.provideNameLikesUseCase(
            FavoriteRepositoryProvider.provideFavoriteRepository(), NamesRepositoryProvider.provideNamesRepository()
        ).saveFavorite("ANA", Gender.FEMALE, "Amaia", "The end", "Basque")
        val activity = open(Gender.FEMALE, parent = "Ana")
        // The counter reflects the local favourite, not the shared count.
        assertEquals("1", counter(activity))

        val row = tap(activity, "Amaia")
        // The count is already 0 and cannot signal that the unlike write landed, so the test waits
        // on the per-key map entry instead.
        waitUntil { shared("female", "Amaia").favorites.isNotEmpty() }
        assertEquals(R.drawable.ic_heart_outline_grey, heart(row))
        assertEquals(0, shared("female", "Amaia").favoriteCount)
        // The unlike adds a map entry clamped at 0, just like the total, rather than letting
        // either go negative.
        assertEquals(mapOf("US" to 0), shared("female", "Amaia").favorites)
    }

    @Test
    fun endingAHeartAnimationMidSpinFinishesItWithTheNewHeart() {
        val activity = open(Gender.FEMALE)
        val animator = list(activity).itemAnimator as LikeItemAnimator
        val holder = list(activity).findViewHolderForAdapterPosition(0)!!
        // Starts the like spin on one holder with the same payload that a like tap produces; old
        // and new holder are the same view.
        animator.animateChange(holder, holder, LikeItemAnimator.UpdateChangeInfo("action_like_button"), ItemHolderInfo())
        animator.endAnimation(holder)
        // Ending mid-spin must drop the holder from activeChanges and leave the final red heart
        // rather than a frame from partway through the spin.
        assertTrue(animator.activeChanges.isEmpty())
        assertEquals(R.drawable.ic_heart_red, heart(holder.itemView))

        animator.animateChange(holder, holder, LikeItemAnimator.UpdateChangeInfo("action_unlike_button"), ItemHolderInfo())
        // endAnimations() must end a pending change the same way endAnimation() does for a single
        // holder.
        animator.endAnimations()
        assertTrue(animator.activeChanges.isEmpty())
        assertEquals(R.drawable.ic_heart_outline_grey, heart(holder.itemView))
    }

    @Test
    fun searchScrollsToTheFirstNameStartingWithTheFoldedTextAndBackClosesItFirst() {
        val activity = open(Gender.FEMALE)
        shadowOf(activity).clickMenuItem(R.id.actionSearch)
        idle()
        val searchToolbar = activity.findViewById<Toolbar>(R.id.searchToolbar)
        assertTrue(searchToolbar.isShown)

        (searchToolbar.menu.findItem(R.id.actionSearch).actionView as BabyNamesSearchView).setQuery("ines", false)
        idle()
        // The first fully visible position is where the search scrolled to.
        val top = (list(activity).layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
        assertEquals("Inés", names(activity)[top])

        // Back closes the search first, then the filter showcase of the first load, then the screen
        activity.onBackPressed()
        idle()
        // After the first back, the search toolbar is hidden and the activity is still open.
        assertFalse(searchToolbar.isShown || activity.isFinishing)
        activity.onBackPressed()
        // The second back only dismisses the first-load filter showcase.
        assertFalse(activity.isFinishing)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun filterByOriginReloadsTheListWithOnlyTheChosenOrigins() {
        val activity = open(Gender.FEMALE)
        shadowOf(activity).clickMenuItem(R.id.actionFilter)
        idle()
        val dialog = ShadowDialog.getLatestDialog()
        // The origin dialog shows a name and a count per origin, so chunked(2) keeps the origin
        // names; they appear in alphabetical order.
        assertEquals(listOf("Basque", "Germanic", "Greek", "Latin"),
            visibleTexts(dialog.findViewById<RecyclerView>(R.id.rvList)).chunked(2).map { it[0] })

        dialog.findViewById<View>(R.id.chkSelectUnSelectAll).performClick() // none
        idle()
        val origins = dialog.findViewById<RecyclerView>(R.id.rvList)
        // Only these two origins are checked after all were cleared, so the reload must show just
        // the names with those origins.
        listOf("Germanic", "Latin").forEach { origin -> findText(origins, origin)!!.performClick() }
        dialog.findViewById<View>(R.id.btnOk).performClick()
        // The filtered reload is asynchronous, so the test waits on the expected row count.
        waitUntil { names(activity).size == 3 }
        assertFalse(dialog.isShowing)
        assertEquals(listOf("Emma", "Lucía", "Valentina"), names(activity))
    }

    @Test
    fun aPartlySelectedOriginListKeepsItsSelectionsAfterAFullySelectedOne() {
        // FilterOriginView is built directly on an open list activity, which isolates setOrigins
        // from the dialog around it.
        val view = FilterOriginView(open(Gender.FEMALE), true)
        view.setOrigins(listOf(OriginFilter("Greek", 1, true)))
        val partly = listOf(OriginFilter("Basque", 1, true), OriginFilter("Latin", 2, false))
        // The first call gives a fully selected list; the second must not carry over "all
        // selected" and overwrite Latin's false flag.
        view.setOrigins(partly)
        assertEquals(listOf(true, false), partly.map { it.isSelected })
        val selectAll = view.findViewById<CheckBox>(R.id.chkSelectUnSelectAll)
        // Because not every origin is selected, the select-all box stays unchecked and keeps its
        // "Select all" label.
        assertEquals(listOf(false, "Select all"), listOf(selectAll.isChecked, selectAll.text.toString()))
    }

    @Test
    fun originCountsAreCountedPerOriginAndKeptAfterAFilteredReload() {
        val data = FirebaseDatabase.getInstance().reference.child("babyNames/male").snapshotForTest()
        // Expected texts are built from the raw male data: names are grouped by origin, counted,
        // sorted by origin and flattened to [origin, count, ...] in the dialog's text order.
        val expected = data.children.groupingBy { (it.value as Map<*, *>)["origin"] as String }.eachCount().toSortedMap()
            .flatMap { listOf(it.key, it.value.toString()) }
        val activity = open(Gender.MALE)
        shadowOf(activity).clickMenuItem(R.id.actionFilter)
        idle()
        var dialog = ShadowDialog.getLatestDialog()
        assertEquals(expected, visibleTexts(dialog.findViewById<RecyclerView>(R.id.rvList)))

        // One click changes Germanic's selection and the reload leaves 5 of the 8 boy names, but
        // the dialog opened afterwards must still count origins over the whole gender.
        findText(dialog.findViewById(R.id.rvList), "Germanic")!!.performClick()
        dialog.findViewById<View>(R.id.btnOk).performClick()
        waitUntil { names(activity).size == 5 }
        shadowOf(activity).clickMenuItem(R.id.actionFilter)
        idle()
        dialog = ShadowDialog.getLatestDialog()
        assertEquals(expected, visibleTexts(dialog.findViewById<RecyclerView>(R.id.rvList)))
    }

    @Test
    fun theToolbarCounterOpensADialogOfTheNamesLiked() {
        // After setUp, the parent Ana has no favourites, so the counter dialog can only list the
        // two names tapped here.
        val activity = open(Gender.FEMALE, parent = "Ana")
        tap(activity, "Amaia")
        tap(activity, "Emma")
        activity.findViewById<View>(R.id.layFavoriteCounter).performClick()
        idle()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // The dialog lists the liked names in the order they were liked, which is also
        // alphabetical here.
        assertEquals(listOf("Amaia", "Emma"), listRows(dialog.findViewById(R.id.rvList)).map { it[0] })
    }

    @Test
    fun plainNameListsHaveNoHeartsNorOkAreTitledByGenderAndTheCloseIconCloses() {
        // Same launch as the drawer entry: plain list mode and no parent.
        val activity = open(Gender.MALE, ListMode.JUST_NAME_LIST, parent = null)
        assertEquals("Boy names", activity.findViewById<TextView>(R.id.txtChooseNamesTitle).text.toString())
        val row = list(activity).findViewHolderForAdapterPosition(0)!!.itemView
        assertFalse(row.findViewById<View>(R.id.btnLike).isShown)
        assertFalse(activity.findViewById<View>(R.id.layFavoriteCounter).isShown)

        assertFalse(activity.findViewById<View>(R.id.btnOk).isShown)

        val toolbar = activity.findViewById<Toolbar>(R.id.toolbar)
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }
            .first { it is android.widget.ImageButton && it.drawable == toolbar.navigationIcon }.performClick()
        assertTrue(activity.isFinishing)
    }

    /**
     * Depth-first search that returns the first TextView with exactly this text, in child order.
     */
    private fun findText(root: View, text: String): View? = when {
        root is TextView && root.text.toString() == text -> root
        root is android.view.ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { findText(root.getChildAt(it), text) }
        else -> null
    }
}
