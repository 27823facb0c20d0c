/*
 * Binds one row_filter row, exposing its checkbox and count text. inflate creates the row with
 * attachToRoot false so it gets the row root back, attaches it to parent on request and calls
 * bind. bind finds chkOrigin and then txtCount, throws a NullPointerException naming the first one
 * missing, and casts the root to ConstraintLayout.
 */
package com.renvitix.babynames.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;
import com.renvitix.babynames.R;

public final class RowFilterBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCheckBox chkOrigin;

  @NonNull
  public final MaterialTextView txtCount;

  private RowFilterBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialCheckBox chkOrigin,
      @NonNull MaterialTextView txtCount) {
    this.rootView = rootView;
    this.chkOrigin = chkOrigin;
    this.txtCount = txtCount;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent with attachToParent false gives the row that parent's layout params
    // without adding it, the form a RecyclerView adapter needs, since the list adds its rows
    // itself.
    View root = inflater.inflate(R.layout.row_filter, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowFilterBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id`.
    int id;
    missingId: {
      id = R.id.chkOrigin;
      MaterialCheckBox chkOrigin = rootView.findViewById(id);
      if (chkOrigin == null) {
        break missingId;
      }

      id = R.id.txtCount;
      MaterialTextView txtCount = rootView.findViewById(id);
      if (txtCount == null) {
        break missingId;
      }

      return new RowFilterBinding((ConstraintLayout) rootView, chkOrigin, txtCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
