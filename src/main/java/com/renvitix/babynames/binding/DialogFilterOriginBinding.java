/*
 * Binds the dialog_filter_origin layout to typed fields for its ad view, OK button, select-all
 * checkbox and fast-scroll list. inflate makes the layout without attaching, adds it to parent on
 * request and calls bind. bind finds five ids in order, casts the root to RelativeLayout and
 * builds the instance. The first null lookup ends the search and becomes a NullPointerException
 * naming that id, so a returned binding has every field set.
 */
package com.renvitix.babynames.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;
import com.renvitix.babynames.R;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

public final class DialogFilterOriginBinding {
  @NonNull
  public final AdView adView;

  @NonNull
  public final MaterialButton btnOk;

  @NonNull
  public final MaterialCheckBox chkSelectUnSelectAll;

  @NonNull
  public final FastScrollRecyclerView rvList;

  /**
   * lblNames must be found by bind like the other views, so the layout has to contain a
   * MaterialTextView with that id.
   */
  private DialogFilterOriginBinding(@NonNull RelativeLayout rootView, @NonNull AdView adView,
      @NonNull MaterialButton btnOk, @NonNull MaterialCheckBox chkSelectUnSelectAll,
      @NonNull MaterialTextView lblNames, @NonNull FastScrollRecyclerView rvList) {
    this.adView = adView;
    this.btnOk = btnOk;
    this.chkSelectUnSelectAll = chkSelectUnSelectAll;
    this.rvList = rvList;
  }

  @NonNull
  public static DialogFilterOriginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout root rather than parent, which is
    // the view bind expects.
    View root = inflater.inflate(R.layout.dialog_filter_origin, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFilterOriginBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id`.
    int id;
    missingId: {
      id = R.id.adView;
      AdView adView = rootView.findViewById(id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.btnOk;
      MaterialButton btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.chkSelectUnSelectAll;
      MaterialCheckBox chkSelectUnSelectAll = rootView.findViewById(id);
      if (chkSelectUnSelectAll == null) {
        break missingId;
      }

      id = R.id.lblNames;
      MaterialTextView lblNames = rootView.findViewById(id);
      if (lblNames == null) {
        break missingId;
      }

      id = R.id.rvList;
      FastScrollRecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      return new DialogFilterOriginBinding((RelativeLayout) rootView, adView, btnOk,
          chkSelectUnSelectAll, lblNames, rvList);
    }
    // For example, a layout without lblNames passes the first three checks and stops with id equal
    // to R.id.lblNames.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
