/*
 * Wraps an existing view that contains an emptyView text and exposes that text as a typed field
 * after one lookup. There is no inflate, so callers pass a view they already have.
 */
package com.renvitix.babynames.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.textview.MaterialTextView;
import com.renvitix.babynames.R;

public final class EmptyViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialTextView emptyView;

  private EmptyViewBinding(@NonNull View rootView, @NonNull MaterialTextView emptyView) {
    this.rootView = rootView;
    this.emptyView = emptyView;
  }

  @NonNull
  public static EmptyViewBinding bind(@NonNull View rootView) {
    // A single lookup, so the id is used directly; any root type is accepted because rootView is
    // stored as a plain View.
    MaterialTextView emptyView = rootView.findViewById(R.id.emptyView);
    if (emptyView == null) {
      String missingId = rootView.getResources().getResourceName(R.id.emptyView);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new EmptyViewBinding(rootView, emptyView);
  }
}
