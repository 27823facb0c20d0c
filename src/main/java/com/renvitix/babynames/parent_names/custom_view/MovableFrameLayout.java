/*
 * FrameLayout that a CoordinatorLayout gives MoveUpwardBehavior by default through the class
 * annotation, so the layout shifts to clear a snackbar.
 */
package com.renvitix.babynames.parent_names.custom_view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

@CoordinatorLayout.DefaultBehavior(MoveUpwardBehavior.class)
public class MovableFrameLayout extends FrameLayout {
    public MovableFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
