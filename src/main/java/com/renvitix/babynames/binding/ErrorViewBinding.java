/*
 * Wraps a view that is itself a MaterialTextView, so the root and errorText are the same object
 * and no child lookup is made.
 */
package com.renvitix.babynames.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.textview.MaterialTextView;

public final class ErrorViewBinding {
  @NonNull
  private final MaterialTextView rootView;

  @NonNull
  public final MaterialTextView errorText;

  private ErrorViewBinding(@NonNull MaterialTextView rootView, @NonNull MaterialTextView errorText) {
    this.rootView = rootView;
    this.errorText = errorText;
  }

  @NonNull
  public MaterialTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorViewBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so this check is what stops a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a MaterialTextView throws ClassCastException here.
    MaterialTextView errorText = (MaterialTextView) rootView;

    return new ErrorViewBinding((MaterialTextView) rootView, errorText);
  }
}
