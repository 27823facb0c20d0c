/*
 * Robolectric tests of the main screen and the app start behind it. Each test starts from
 * resetApp, then seeds parents with saveParents and favourites with like before launching. Work
 * off the main thread is awaited with waitUntil on a view becoming visible. nextStartedActivity
 * pops started intents one at a time, so the checks follow the order in which the screen launches
 * things. Coverage spans per-parent counters, gender choice, navigation, ads and purchase,
 * sharing, update prompts, analytics filtering, and back and destroy handling.
 */
package com.renvitix.babynames

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import com.android.billingclient.api.BillingClient
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.MobileAds
import com.google.android.material.navigation.NavigationView
import com.google.android.play.core.appupdate.FakePlayStore
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import com.renvitix.babynames.broadcast_receivers.ShareBroadcastReceiver
import com.renvitix.babynames.choose_names.presentation.ChooseNamesListActivity
import com.renvitix.babynames.commons.domain.model.FavoriteBabyName
import com.renvitix.babynames.commons.domain.model.Gender
import com.renvitix.babynames.contact.presentation.ContactActivity
import com.renvitix.babynames.di.DataModule
import com.renvitix.babynames.main_menu.presentation.MainActivity
import com.renvitix.babynames.matches.presentation.MatchesActivity
import com.renvitix.babynames.parent_names.ParentNamesActivity
import com.renvitix.babynames.storage.NamesStore
import com.renvitix.babynames.tracking.AnalyticsTracker
import kotlinx.coroutines.Job
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {

    /**
     * Runs before every test, so favourites and logged events from one test never reach the next.
     */
    @Before
    fun setUp() = resetApp()

    /**
     * Writes straight through the repository; the gender goes in as its ordinal, Gender.MALE as 1.
     * Callers pass the parent upper-case, "ANA" for the stored "Ana", which the counter checks
     * show is the form the screen matches on.
     */
    private fun like(parent: String, gender: Gender, name: String) =
        DataModule.INSTANCE.provideFavoriteRepository()
            .saveFavorite(FavoriteBabyName(parent, gender.ordinal, name, "meaning", "Latin"))

    /**
     * setup() takes the activity through create, start, resume and visible; idle then runs the
     * main-thread tasks posted along the way.
     */
    private fun launchMain(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }

    private fun Activity.text(id: Int) = visibleTexts(findViewById<View>(id)).joinToString()

    private fun Activity.shown(id: Int) = findViewById<View>(id).isShown

    /**
     * Runs the drawer item's action as a tap would, without opening the drawer; idle lets the
     * posted navigation happen.
     */
    private fun MainActivity.drawerItem(id: Int) {
        findViewById<NavigationView>(R.id.navDrawer).menu.performIdentifierAction(id, 0)
        idle()
    }

    /**
     * With no dialog shown, this throws and fails the test.
     */
    private fun latestDialogTexts() = visibleTexts(ShadowDialog.getLatestDialog().window!!.decorView)

    @Test
    fun appStartBuildsTheComponentStartsAdsCreatesTheChannelAndAsksForParents() {
        assertTrue((appContext as BabyNamesApp).generatedComponent() is AppComponent)
        assertTrue(MobileAds.isStarted())
        val notifications = appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        assertNotNull(notifications.getNotificationChannel("BabyNames"))

        val main = launchMain()
        assertTrue(main.shown(R.id.btnMatches))
        // With no parents saved, the first launch sends the user straight to parent entry.
        assertEquals(ParentNamesActivity::class.java.name, nextStartedActivity(main)!!.component!!.className)
    }

    @Test
    fun parentsSetShowsLabelsGenderAndEachParentsOwnCount() {
        saveParents("Ana", "Bruno")
        like("ANA", Gender.FEMALE, "Lucía")
        like("ANA", Gender.FEMALE, "Sofía")
        // Under the default FEMALE filter Ana counts two, and Bruno's only favourite is male, so
        // his count is zero; the checks below expect a zero counter to be hidden rather than show
        // 0.
        like("BRUNO", Gender.MALE, "Hugo")

        val main = launchMain()
        waitUntil { main.shown(R.id.txtParent1Favorites) }
        // The label joins the parent type with the stored name: parent1Gender "dad" gives "Dad:
        // Ana".
        assertEquals("Dad: Ana", main.text(R.id.txtParent1))
        assertEquals("Mom: Bruno", main.text(R.id.txtParent2))
        assertTrue(main.findViewById<View>(R.id.btnGirl).isSelected)
        assertEquals("2", main.text(R.id.txtParent1Favorites))
        assertFalse(main.shown(R.id.txtParent2Favorites))
        assertNull(nextStartedActivity(main))
        assertNull(ShadowToast.getLatestToast())
    }

    @Test
    fun failedSignInShowsAToast() {
        saveParents("Ana", "Bruno")
        // The next sign-in fails, and the screen reports it with the default error toast.
        FirebaseAuth.failNextSignIn()
        launchMain()
        assertEquals(appContext.getString(R.string.error_default), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun boyChoiceIsStoredAndReloadsBothCounters() {
        saveParents("Ana", "Bruno")
        like("ANA", Gender.FEMALE, "Lucía")
        like("BRUNO", Gender.MALE, "Hugo")
        val main = launchMain()
        waitUntil { main.shown(R.id.txtParent1Favorites) }

        // Boy stores the enum name "MALE" and recounts both parents: Ana's only favourite is
        // female, so her counter hides, and Bruno's Hugo gives "1".
        main.findViewById<View>(R.id.btnBoy).performClick()
        waitUntil { main.shown(R.id.txtParent2Favorites) }
        assertEquals("MALE", NamesStore(appContext).filterName)
        assertTrue(main.findViewById<View>(R.id.btnBoy).isSelected)
        assertFalse(main.findViewById<View>(R.id.btnGirl).isSelected)
        assertFalse(main.shown(R.id.txtParent1Favorites))
        assertEquals("1", main.text(R.id.txtParent2Favorites))
    }

    @Test
    fun aParentsCounterListsThatParentsFavourites() {
        saveParents("Ana", "Bruno")
        like("BRUNO", Gender.FEMALE, "Zoe")
        val main = launchMain()
        waitUntil { main.shown(R.id.txtParent2Favorites) }

        // The dialog is titled with the parent's stored name and lists that parent's favourites.
        main.findViewById<View>(R.id.txtParent2Favorites).performClick()
        idle()
        val texts = latestDialogTexts()
        assertTrue(texts.toString(), "Favorites of Bruno" in texts && "Zoe" in texts)
    }

    @Test
    fun choosingNamesOpensTheListForThatParentAndAccentedNamesReloadTheCounterOnReturn() {
        saveParents("Inés", "Bruno")
        val main = launchMain()
        main.findViewById<View>(R.id.btnParent1).performClick()
        val intent = nextStartedActivity(main)!!
        assertEquals(ChooseNamesListActivity::class.java.name, intent.component!!.className)
        // The extras carry the gender code "female" and the name exactly as stored, accent
        // included.
        assertEquals("female", intent.getStringExtra("gender"))
        assertEquals("Inés", intent.getStringExtra("parent"))

        // The list screen keys the favourite by its own reading of the extra; the main screen
        // must find it under the stored name when the list returns.
        val list = Robolectric.buildActivity(ChooseNamesListActivity::class.java, intent).setup().get()
        waitUntil { list.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvList).childCount > 0 }
        // Tapping the first row saves a favourite, which the check below expects to count as 1.
        list.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvList).getChildAt(0).performClick()
        // Hands the main screen the RESULT_OK it would receive when the list closes, which sets
        // off the counter reload.
        shadowOf(main).receiveResult(intent, Activity.RESULT_OK, null)
        waitUntil { main.shown(R.id.txtParent1Favorites) }
        assertEquals("1", main.text(R.id.txtParent1Favorites))
    }

    @Test
    fun matchesShowsTheInterstitialThenOpensMatchesForTheStoredGender() {
        // The stored filter is the enum name; the matches intent below carries its code, "MALE"
        // becoming "male".
        saveParents("Ana", "Bruno", filter = "MALE")
        val main = launchMain()
        val shownBefore = InterstitialAd.getShowCount()
        main.findViewById<View>(R.id.btnMatches).performClick()
        assertEquals(shownBefore + 1, InterstitialAd.getShowCount())
        val intent = nextStartedActivity(main)!!
        assertEquals(MatchesActivity::class.java.name, intent.component!!.className)
        assertEquals("male", intent.getStringExtra("gender"))
    }

    @Test
    fun drawerOpensPlainListsParentsContactAndPrivacyPolicy() {
        saveParents("Ana", "Bruno")
        val main = launchMain()
        main.drawerItem(R.id.drawerBoyNames)
        nextStartedActivity(main)!!.let {
            assertEquals(ChooseNamesListActivity::class.java.name, it.component!!.className)
            assertEquals("male", it.getStringExtra("gender"))
            // The plain list gets mode 2; the default 0 makes a missing extra fail the check.
            assertEquals(2, it.getIntExtra("mode", 0))
        }
        // Each nextStartedActivity call removes the intent it returns, so each drawer item is
        // checked against its own launch.
        main.drawerItem(R.id.drawerDadAndMom)
        assertEquals(ParentNamesActivity::class.java.name, nextStartedActivity(main)!!.component!!.className)
        main.drawerItem(R.id.drawerContact)
        assertEquals(ContactActivity::class.java.name, nextStartedActivity(main)!!.component!!.className)
        main.drawerItem(R.id.drawerPrivacyPolicy)
        nextStartedActivity(main)!!.let {
            assertEquals(Intent.ACTION_VIEW, it.action)
            assertEquals(appContext.getString(R.string.privacy_policy), it.dataString)
        }
    }

    @Test
    fun removeAdsStaysUnpaidWithoutAPurchaseAndHidesAdsWithOne() {
        saveParents("Ana", "Bruno")
        val main = launchMain()
        val adView = main.findViewById<AdView>(R.id.adView)
        val removeAds = main.findViewById<NavigationView>(R.id.navDrawer).menu.findItem(R.id.drawerRemoveAds)
        assertTrue(adView.isShown)

        // Without an owned purchase, the item leaves both the ad and itself in place.
        main.drawerItem(R.id.drawerRemoveAds)
        assertTrue(adView.isShown && removeAds.isVisible)

        // With a "premium" purchase owned, the same tap hides the ad view and the menu item.
        BillingClient.addPurchaseForTest("premium")
        main.drawerItem(R.id.drawerRemoveAds)
        assertFalse(adView.isShown || removeAds.isVisible)
    }

    @Test
    fun shareOffersAChooserAndTracksTheChosenTarget() {
        val main = launchMain()
        shadowOf(main).clickMenuItem(R.id.menu_item_share)
        val chooser = nextStartedActivity(main)!!
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The chooser wraps a send intent whose text includes the Play Store URL string.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.contains(appContext.getString(R.string.app_url_play_store)))

        // Clears the events logged while launching, so single() sees only the share event.
        FirebaseAnalytics.clearLoggedEventsForTest()
        // The receiver logs the chosen target as an action: event name "share", with the target
        // under "name", the parameter AnalyticsBackend.sendAction writes.
        ShareBroadcastReceiver().onReceive(appContext, Intent().putExtra(Intent.EXTRA_CHOSEN_COMPONENT, "mail"))
        val event = FirebaseAnalytics.getLoggedEventsForTest().single()
        assertEquals("share", event.name)
        assertEquals("mail", event.params.getString("name"))
    }

    @Test
    fun staleUpdateDownloadsWithProgressAndInstallsFromTheSnackbar() {
        // Eight days since the stored timestamp is past the seven-day gap, so launching starts one
        // update flow.
        saveParents("Ana", "Bruno", savedAt = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(8))
        FakePlayStore.setUpdateAvailable(1)
        val main = launchMain()
        assertEquals(1, FakePlayStore.getStartUpdateFlowCount())

        FakePlayStore.reportDownloading(50, 100)
        val notifications = shadowOf(appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        // Downloading 50 of 100 shows as progress 50 in the screen's notification.
        assertEquals(50, notifications.getNotification(123).extras.getInt("android.progress"))

        FakePlayStore.reportDownloaded()
        idle()
        // Once downloaded, a snackbar with the ready text appears, and its action completes the
        // update.
        assertTrue(appContext.getString(R.string.warning_update_downloaded) in visibleTexts(main.window.decorView))
        main.window.decorView.findViewById<View>(com.google.android.material.R.id.snackbar_action).performClick()
        assertEquals(1, FakePlayStore.getCompleteUpdateCount())
    }

    @Test
    fun anUpdateIsNotOfferedAgainWithinSevenDaysOfTheLastCheck() {
        // Seven days less one minute is still inside the gap, so no flow starts; together with the
        // eight-day test this puts the cut-off between the two.
        saveParents("Ana", "Bruno", savedAt = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(7) + 60_000)
        FakePlayStore.setUpdateAvailable(1)
        launchMain()
        assertEquals(0, FakePlayStore.getStartUpdateFlowCount())
    }

    @Test
    fun trackingDropsEventsWithAnEmptyValueAndHandsOnTheRest() {
        val tracker = AnalyticsTracker(appContext)
        // Each call has one empty field (action, section or name), and each is dropped before it
        // reaches Firebase.
        tracker.trackEvent("s_main", "", "boy")
        tracker.trackScreen("", "s_main")
        tracker.trackAction("share", "")
        assertTrue(FirebaseAnalytics.getLoggedEventsForTest().isEmpty())

        // A complete event is logged under its category, with the third argument as its label.
        tracker.trackEvent("s_main", "click", "boy")
        val event = FirebaseAnalytics.getLoggedEventsForTest().single()
        assertEquals("s_main", event.name)
        assertEquals("boy", event.params.getString("label"))
    }

    @Test
    fun backClosesTheDrawerBeforeLeavingAndDestroyCancelsTheScreensWork() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        val drawer = main.findViewById<DrawerLayout>(R.id.mainLayout)
        // The drawer slides as it is drawn: step the clock and the slide until it settles
        val settle = { repeat(30) { shadowOf(main.mainLooper).idleFor(Duration.ofMillis(20)); drawer.computeScroll() } }
        shadowOf(main).clickMenuItem(android.R.id.home)
        settle()
        assertTrue(drawer.isDrawerOpen(Gravity.START))
        // The first back only closes the open drawer; the second one finishes the activity.
        main.onBackPressed()
        settle()
        assertFalse(drawer.isDrawerOpen(Gravity.START) || main.isFinishing)
        main.onBackPressed()
        assertTrue(main.isFinishing)
        // Destroying the activity cancels the presenter's coroutine Job, so its pending work
        // stops.
        controller.destroy()
        assertTrue(main.presenter.coroutineContext[Job]!!.isCancelled)
    }
}
