/*
 * CoordinatorLayout behavior that depends only on snackbar layouts and translates its child
 * vertically as they move.
 */
package com.renvitix.babynames.parent_names.custom_view;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.Snackbar;

public class MoveUpwardBehavior extends CoordinatorLayout.Behavior<View> {
    @Override
    public boolean layoutDependsOn( CoordinatorLayout parent,  View child,  View dependency) {
        return dependency instanceof Snackbar.SnackbarLayout;
    }

    // Moves the view up so it stays above the snackbar.
    @Override
    public boolean onDependentViewChanged( CoordinatorLayout parent,  View child,  View dependency) {
        // Example: a 150px snackbar at translation 0 gives -150; halfway in at translation 75 it
        // gives -75; min keeps the child from moving below its own place.
        child.setTranslationY(Math.min(0.0F, dependency.getTranslationY() - dependency.getHeight()));
        return true;
    }
}
