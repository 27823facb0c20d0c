/*
 * Wraps a view that is itself an androidx Toolbar, with no child lookups, so getRoot gives the
 * toolbar directly.
 */
package com.renvitix.babynames.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

public final class SearchToolbarBinding {
  @NonNull
  private final Toolbar rootView;

  private SearchToolbarBinding(@NonNull Toolbar rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchToolbarBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so this check keeps a null root out of the binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SearchToolbarBinding((Toolbar) rootView);
  }
}
