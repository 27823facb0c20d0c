/*
 * Covers two screens: the form where both parents enter their names and roles, and the contact
 * screen. The enter() helper only sets text; click() performs a tap and then drains the looper, so
 * posted work runs before any assertion. The saved values are read back through a fresh NamesStore
 * on the app context, and a timestamp of 0 stands for nothing saved. Validation cases reuse one
 * screen, so each case must replace the previous message.
 */
package com.renvitix.babynames

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import com.google.firebase.analytics.FirebaseAnalytics
import com.renvitix.babynames.contact.presentation.ContactActivity
import com.renvitix.babynames.parent_names.ParentNamesActivity
import com.renvitix.babynames.storage.NamesStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ParentNamesTest {

    @Before
    fun setUp() = resetApp()

    private fun launch() = Robolectric.buildActivity(ParentNamesActivity::class.java).setup().get()

    private fun ParentNamesActivity.enter(parent1: String, parent2: String) {
        // Only the text fields are set; the role buttons and btnGo stay untouched until click() is
        // called.
        findViewById<EditText>(R.id.edtParent1Name).setText(parent1)
        findViewById<EditText>(R.id.edtParent2Name).setText(parent2)
    }

    private fun ParentNamesActivity.click(id: Int) {
        findViewById<View>(id).performClick()
        idle()
    }

    @Test
    fun savesBothParentsReturnsOkAndRestoresThemOnReopening() {
        val screen = launch()
        screen.enter("Ana", "Bruno")
        screen.click(R.id.btnParent1Mom)
        screen.click(R.id.btnParent2Dad)
        screen.click(R.id.btnGo)

        val store = NamesStore(appContext)
        // The role buttons store the lower-case strings "mom" and "dad".
        assertEquals(listOf("Ana", "mom", "Bruno", "dad"), listOf(store.parent1Name, store.parent1Gender, store.parent2Name, store.parent2Gender))
        // The timestamp is set on a successful save and stays 0 when validation fails.
        assertTrue(store.timestamp > 0)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertTrue(screen.isFinishing)

        // A new launch reads the store, so both names and both role selections must come back.
        val reopened = launch()
        assertEquals("Ana", reopened.findViewById<EditText>(R.id.edtParent1Name).text.toString())
        assertEquals("Bruno", reopened.findViewById<EditText>(R.id.edtParent2Name).text.toString())
        assertTrue(reopened.findViewById<View>(R.id.btnParent1Mom).isSelected)
        assertTrue(reopened.findViewById<View>(R.id.btnParent2Dad).isSelected)
    }

    @Test
    fun eachInvalidEntryShowsItsOwnMessageInOrderAndSavesNothing() {
        val screen = launch()
        // Ordered as the checks run: empty first parent, blank second parent (a single space
        // counts as empty), then two identical names.
        val cases = listOf(
            Triple("", "", R.string.parent_names_error_first_parent_name_empty),
            Triple("Ana", " ", R.string.parent_names_error_second_parent_name_empty),
            Triple("Ana", "Ana", R.string.parent_names_error_same_parent_names)
        )
        for ((parent1, parent2, message) in cases) {
            screen.enter(parent1, parent2)
            screen.click(R.id.btnGo)
            // The resource id is passed as the failure message so a failing case can be
            // identified.
            assertTrue(message.toString(), appContext.getString(message) in visibleTexts(screen.window.decorView))
        }
        // After all three rejected attempts, the store still has no timestamp, so nothing was
        // written.
        assertEquals(0L, NamesStore(appContext).timestamp)
        assertFalse(screen.isFinishing)
    }

    @Test
    fun contactShowsVersionAndEmailAndTapOpensATrackedMail() {
        val contact = Robolectric.buildActivity(ContactActivity::class.java).setup().get()
        val texts = visibleTexts(contact.window.decorView)
        assertTrue(texts.toString(), "Version 1.0" in texts && "support@example.com" in texts)

        // Clearing the logged events lets single() below see only the tap's event.
        FirebaseAnalytics.clearLoggedEventsForTest()
        contact.findViewById<View>(R.id.txtEmail).performClick()
        // The started activity wraps the mail intent in EXTRA_INTENT, so the SENDTO intent is
        // unwrapped from that extra.
        val mail = shadowOf(contact).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:support@example.com", mail.dataString)
        assertEquals("contact_email_support", FirebaseAnalytics.getLoggedEventsForTest().single().params.getString("label"))

        // The home (up) menu item closes the contact screen.
        shadowOf(contact).clickMenuItem(android.R.id.home)
        assertTrue(contact.isFinishing)
    }
}
