/*
 * Binds the dialog_favorites layout to typed fields for its ad view, OK button and fast-scroll
 * list. inflate creates the layout with attachToRoot false, optionally adds it to parent and
 * passes the root to bind. bind looks up the three ids in order and throws a NullPointerException
 * naming the first missing one.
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
import com.renvitix.babynames.R;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

public final class DialogFavoritesBinding {
  @NonNull
  public final AdView adView;

  @NonNull
  public final MaterialButton btnOk;

  @NonNull
  public final FastScrollRecyclerView rvList;

  /**
   * The root must be a RelativeLayout: bind casts the layout root before calling here, so another
   * root type throws ClassCastException.
   */
  private DialogFavoritesBinding(@NonNull RelativeLayout rootView, @NonNull AdView adView,
      @NonNull MaterialButton btnOk, @NonNull FastScrollRecyclerView rvList) {
    this.adView = adView;
    this.btnOk = btnOk;
    this.rvList = rvList;
  }

  @NonNull
  public static DialogFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_favorites, parent, false);
    // attachToParent true needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFavoritesBinding bind(@NonNull View rootView) {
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

      id = R.id.rvList;
      FastScrollRecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      return new DialogFavoritesBinding((RelativeLayout) rootView, adView, btnOk, rvList);
    }
    // For example, if adView is found but btnOk is not, id is R.id.btnOk and that name ends the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
