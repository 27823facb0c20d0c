package com.renvitix.babynames.util2

import android.view.View
import com.renvitix.babynames.commons.extensions.reveal

/**
 * Fades in from transparent through View.reveal.
 */
object AdUtils {
    /**
     * Called once an ad has loaded, so the view appears only with content.
     */
    @JvmStatic
    fun reveal(adView: View) = adView.reveal()
}
