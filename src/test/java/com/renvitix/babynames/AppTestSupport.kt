package com.renvitix.babynames

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingClient
import com.google.android.play.core.appupdate.FakePlayStore
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.FirebaseDatabase
import com.renvitix.babynames.local.BabyNamesDatabase
import com.renvitix.babynames.storage.NamesStore
import org.junit.Assert.fail
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Puts the stand-ins and the app's storage back to a first start, with the sample names loaded. */
fun resetApp() {
    System.setProperty(FirebaseDatabase.FILE_PROPERTY, "stubs/sample-names.json")
    FirebaseDatabase.reset()
    FirebaseAuth.reset()
    BillingClient.resetForTest()
    FakePlayStore.reset()
    FirebaseAnalytics.clearLoggedEventsForTest()
    // Favourites live in SQLite, outside the resets above, so the table is emptied directly.
    BabyNamesDatabase.getInstance().use { delete("Favorite", null, null) }
}

val appContext: Context get() = RuntimeEnvironment.getApplication()

/**
 * The defaults give a female filter and a fresh timestamp, so the seven-day update check is not
 * due.
 */
fun saveParents(parent1: String, parent2: String, filter: String = "FEMALE", savedAt: Long = System.currentTimeMillis()) {
    NamesStore(appContext).apply {
        parent1Name = parent1
        // Stored forms: lower-case parent types, and the upper-case enum name for the filter.
        parent1Gender = "dad"
        parent2Name = parent2
        parent2Gender = "mom"
        filterName = filter
        timestamp = savedAt
    }
}

fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** Lets the main looper and the IO threads run until [done] holds. */
fun waitUntil(done: () -> Boolean) {
    // At most 300 rounds with 10 ms sleeps, about 3 s plus idling, before failing.
    repeat(300) {
        // Idles first so posted main-thread work runs before each check.
        idle()
        if (done()) return
        Thread.sleep(10)
    }
    fail("condition not reached")
}

fun nextStartedActivity(activity: Activity): Intent? = shadowOf(activity).nextStartedActivity

/** The texts of the visible text views under [view], in layout order. */
fun visibleTexts(view: View): List<String> = when {
    // isShown also requires every ancestor to be visible, so hidden subtrees are skipped whole.
    !view.isShown -> emptyList()
    view is TextView -> listOf(view.text.toString())
    view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
    else -> emptyList()
}

/** Every row of a names list as the app binds it: name, meaning and origin line (on screen or not). */
fun listRows(list: RecyclerView): List<List<String>> {
    val adapter = list.adapter ?: return emptyList()
    return (0 until adapter.itemCount).map { position ->
        val holder = adapter.createViewHolder(list, adapter.getItemViewType(position))
        adapter.bindViewHolder(holder, position)
        // chkOrigin is read as a TextView, so its text is the origin line.
        listOf(R.id.txtName, R.id.txtMeaning, R.id.chkOrigin)
            .map { holder.itemView.findViewById<TextView>(it).text.toString() }
    }
}
