/*
 * Binds the included loading layout. bind requires a progress bar and a text view by id, casts the
 * root to ConstraintLayout and keeps that root for getRoot. A missing child makes bind throw a
 * NullPointerException naming the first absent id, with pbLoading checked before txtLoading.
 */
package com.renvitix.babynames.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;
import com.renvitix.babynames.R;

public final class LoadingViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private LoadingViewBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar pbLoading,
      @NonNull MaterialTextView txtLoading) {
    this.rootView = rootView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id`.
    int id;
    missingId: {
      id = R.id.pbLoading;
      ProgressBar pbLoading = rootView.findViewById(id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.txtLoading;
      MaterialTextView txtLoading = rootView.findViewById(id);
      if (txtLoading == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after both children
      // were found.
      return new LoadingViewBinding((ConstraintLayout) rootView, pbLoading, txtLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
