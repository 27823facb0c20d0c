/*
 * Binds the included toolbar layout. bind finds appLogo, layFavoriteCounter and tsLikesCounter in
 * that order, casts the root to androidx Toolbar and builds the instance, throwing a
 * NullPointerException naming the first id that is missing. ActivityNamesListBinding and
 * ActivityParentNamesBinding call it for their toolbar include, so a failure here surfaces while
 * those are bound.
 */
package com.renvitix.babynames.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import com.renvitix.babynames.R;

public final class ToolbarBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageView appLogo;

  @NonNull
  public final LinearLayout layFavoriteCounter;

  @NonNull
  public final TextSwitcher tsLikesCounter;

  private ToolbarBinding(@NonNull Toolbar rootView, @NonNull ImageView appLogo,
      @NonNull LinearLayout layFavoriteCounter, @NonNull TextSwitcher tsLikesCounter) {
    this.rootView = rootView;
    this.appLogo = appLogo;
    this.layFavoriteCounter = layFavoriteCounter;
    this.tsLikesCounter = tsLikesCounter;
  }

  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id`.
    int id;
    missingId: {
      id = R.id.appLogo;
      ImageView appLogo = rootView.findViewById(id);
      if (appLogo == null) {
        break missingId;
      }

      id = R.id.layFavoriteCounter;
      LinearLayout layFavoriteCounter = rootView.findViewById(id);
      if (layFavoriteCounter == null) {
        break missingId;
      }

      id = R.id.tsLikesCounter;
      TextSwitcher tsLikesCounter = rootView.findViewById(id);
      if (tsLikesCounter == null) {
        break missingId;
      }

      // A root that is not an androidx Toolbar throws ClassCastException here, after all three
      // children were found.
      return new ToolbarBinding((Toolbar) rootView, appLogo, layFavoriteCounter, tsLikesCounter);
    }
    // For example, with appLogo present but layFavoriteCounter absent, id is
    // R.id.layFavoriteCounter.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
