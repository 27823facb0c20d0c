/*
 * Binds one row_name row, exposing its like image and its origin, meaning and name texts. inflate
 * builds the row without attaching, adds it to parent on request and passes the root to bind. bind
 * finds four ids in order, casts the root to RelativeLayout and builds the instance. A null lookup
 * throws a NullPointerException naming the id that failed.
 */
package com.renvitix.babynames.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textview.MaterialTextView;
import com.renvitix.babynames.R;

public final class RowNameBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnLike;

  @NonNull
  public final MaterialTextView txtOrigin;

  @NonNull
  public final MaterialTextView txtMeaning;

  @NonNull
  public final MaterialTextView txtName;

  private RowNameBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnLike,
      @NonNull MaterialTextView txtOrigin, @NonNull MaterialTextView txtMeaning,
      @NonNull MaterialTextView txtName) {
    this.rootView = rootView;
    this.btnLike = btnLike;
    this.txtOrigin = txtOrigin;
    this.txtMeaning = txtMeaning;
    this.txtName = txtName;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflater returning the row root; a non-null parent still sets
    // its layout params.
    View root = inflater.inflate(R.layout.row_name, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowNameBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id`.
    int id;
    missingId: {
      id = R.id.btnLike;
      ImageView btnLike = rootView.findViewById(id);
      if (btnLike == null) {
        break missingId;
      }

      // txtOrigin is found under R.id.chkOrigin, so the layout needs a MaterialTextView with that
      // id, and its absence is reported under chkOrigin's name.
      id = R.id.chkOrigin;
      MaterialTextView txtOrigin = rootView.findViewById(id);
      if (txtOrigin == null) {
        break missingId;
      }

      id = R.id.txtMeaning;
      MaterialTextView txtMeaning = rootView.findViewById(id);
      if (txtMeaning == null) {
        break missingId;
      }

      id = R.id.txtName;
      MaterialTextView txtName = rootView.findViewById(id);
      if (txtName == null) {
        break missingId;
      }

      return new RowNameBinding((RelativeLayout) rootView, btnLike, txtOrigin, txtMeaning, txtName);
    }
    // For example, with btnLike and the chkOrigin view present but no txtMeaning, id is
    // R.id.txtMeaning when the block is left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
