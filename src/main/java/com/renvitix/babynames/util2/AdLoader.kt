package com.renvitix.babynames.util2

import android.view.View
import com.renvitix.babynames.commons.extensions.hide
import com.renvitix.babynames.commons.extensions.show

/**
 * Shows or hides an ad view, or any other view, for the Java screens.
 */
object AdLoader {
    @JvmStatic
    fun show(view: View) = view.show()

    @JvmStatic
    fun hide(view: View) = view.hide()
}
