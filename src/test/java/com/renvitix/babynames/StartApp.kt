package com.renvitix.babynames

import com.renvitix.babynames.main_menu.presentation.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The README's start command: Robolectric hosts the app as Android would (BabyNamesApp, then the
 * launcher MainActivity), with the names database stand-in loaded from the file that the system
 * property babynames.database.file names. Prints what the main screen shows.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Startup work posted to the main looper runs before the screen is read.
        idle()
        println("Main screen: " + visibleTexts(activity.window.decorView).filter { it.isNotBlank() })
        // Gives null when startup launched nothing.
        nextStartedActivity(activity)?.let { println("Started next: " + it.component?.className) }
    }
}
