package com.renvitix.babynames.commons.extensions

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.view.View
import android.view.ViewAnimationUtils
import androidx.core.content.ContextCompat
import kotlin.math.hypot

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

val View.isVisible: Boolean
    get() = visibility == View.VISIBLE

/**
 * Shows the view with a fade-in.
 */
fun View.reveal() {
    // Alpha is zeroed before show so the view doesn't flash fully opaque for a frame.
    alpha = 0f
    show()
    animate().alpha(1f).setDuration(300).start()
}

/**
 * Opens (visible) or closes the view as a circle around the action at [itemFromEnd] (1 = last),
 * as a search bar grows from its menu icon; without [animate] the visibility just switches.
 */
fun View.animateStartVisibility(itemFromEnd: Int, animate: Boolean, visible: Boolean) {
    // createCircularReveal throws on a detached view, so a detached view just switches visibility.
    if (!animate || !isAttachedToWindow) {
        if (visible) show() else hide()
        return
    }
    // Each action is treated as a square the view's height wide. For example, width 1080, height
    // 168 and item 2 give 1080 - 336 + 84 = 828.
    val centerX = width - height * itemFromEnd + height / 2
    // The diagonal covers the whole view from any centre.
    val radius = hypot(width.toDouble(), height.toDouble()).toFloat()
    val animator = ViewAnimationUtils.createCircularReveal(
        this, centerX, height / 2, if (visible) 0f else radius, if (visible) radius else 0f
    )
    if (visible) {
        show()
    } else {
        // The view is hidden only when the shrink ends, so it stays visible while it closes.
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) = hide()
        })
    }
    animator.start()
}

fun Context.getColorCompat(colorId: Int) = ContextCompat.getColor(this, colorId)
