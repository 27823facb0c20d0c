/*
 * Typed holder for the views of the name-choosing screen, created only by binding an already
 * inflated root, as DrawerBinding does for its content. bind looks up each required view by id in
 * a fixed order, wraps the included loading view and toolbar in their own bindings, and stops at
 * the first id it cannot find by throwing a NullPointerException that names it. Unlike the other
 * bindings it keeps no root field and has no inflate method.
 */
package com.renvitix.babynames.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.renvitix.babynames.R;

@SuppressWarnings("unused")
public final class ChooseNamesBinding {
  @NonNull
  public final AdView adView;

  @NonNull
  public final MaterialButton btnBoy;

  @NonNull
  public final MaterialButton btnGirl;

  @NonNull
  public final MaterialButton btnMatches;

  @NonNull
  public final MaterialButton btnParent1;

  @NonNull
  public final MaterialButton btnParent2;

  /**
   * Binding for the included loading layout, built by LoadingViewBinding.bind from the view found
   * for that id.
   */
  @NonNull
  public final LoadingViewBinding loadingView;

  @NonNull
  public final ScrollView mainScroll;

  @NonNull
  public final RelativeLayout rlayContent;

  /**
   * Likewise the included toolbar, wrapped by ToolbarBinding.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final MaterialTextView txtParent1;

  @NonNull
  public final MaterialTextView txtParent1Favorites;

  @NonNull
  public final MaterialTextView txtParent2;

  @NonNull
  public final MaterialTextView txtParent2Favorites;

  /**
   * Only views exposed as fields are kept; rootView, layGenderButtons, mainLayout and
   * txtChooseGender are dropped, though bind has required all of them.
   */
  private ChooseNamesBinding(@NonNull ConstraintLayout rootView, @NonNull AdView adView,
      @NonNull MaterialButton btnBoy, @NonNull MaterialButton btnGirl,
      @NonNull MaterialButton btnMatches, @NonNull MaterialButton btnParent1,
      @NonNull MaterialButton btnParent2, @NonNull LinearLayout layGenderButtons,
      @NonNull LoadingViewBinding loadingView, @NonNull ConstraintLayout mainLayout,
      @NonNull ScrollView mainScroll, @NonNull RelativeLayout rlayContent,
      @NonNull ToolbarBinding toolbar, @NonNull MaterialTextView txtChooseGender,
      @NonNull MaterialTextView txtParent1, @NonNull MaterialTextView txtParent1Favorites,
      @NonNull MaterialTextView txtParent2, @NonNull MaterialTextView txtParent2Favorites) {
    this.adView = adView;
    this.btnBoy = btnBoy;
    this.btnGirl = btnGirl;
    this.btnMatches = btnMatches;
    this.btnParent1 = btnParent1;
    this.btnParent2 = btnParent2;
    this.loadingView = loadingView;
    this.mainScroll = mainScroll;
    this.rlayContent = rlayContent;
    this.toolbar = toolbar;
    this.txtParent1 = txtParent1;
    this.txtParent1Favorites = txtParent1Favorites;
    this.txtParent2 = txtParent2;
    this.txtParent2Favorites = txtParent2Favorites;
  }

  @NonNull
  public static ChooseNamesBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was missing.
    int id;
    // Labeled block: each null lookup breaks out to the throw below, and falling through to the
    // return means every view was found. Example: with btnMatches missing, the three lookups
    // before it succeed, the break skips the rest, and the message names btnMatches.
    missingId: {
      id = R.id.adView;
      AdView adView = rootView.findViewById(id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.btnBoy;
      MaterialButton btnBoy = rootView.findViewById(id);
      if (btnBoy == null) {
        break missingId;
      }

      id = R.id.btnGirl;
      MaterialButton btnGirl = rootView.findViewById(id);
      if (btnGirl == null) {
        break missingId;
      }

      id = R.id.btnMatches;
      MaterialButton btnMatches = rootView.findViewById(id);
      if (btnMatches == null) {
        break missingId;
      }

      id = R.id.btnParent1;
      MaterialButton btnParent1 = rootView.findViewById(id);
      if (btnParent1 == null) {
        break missingId;
      }

      id = R.id.btnParent2;
      MaterialButton btnParent2 = rootView.findViewById(id);
      if (btnParent2 == null) {
        break missingId;
      }

      id = R.id.layGenderButtons;
      LinearLayout layGenderButtons = rootView.findViewById(id);
      if (layGenderButtons == null) {
        break missingId;
      }

      id = R.id.loadingView;
      View loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }
      // The loading layout is bound as soon as its root is found, before later views are checked.
      LoadingViewBinding binding_loadingView = LoadingViewBinding.bind(loadingView);

      // The root itself is the main layout; a root that is not a ConstraintLayout throws
      // ClassCastException here, before mainScroll and the views after it are checked.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      id = R.id.mainScroll;
      ScrollView mainScroll = rootView.findViewById(id);
      if (mainScroll == null) {
        break missingId;
      }

      id = R.id.rlayContent;
      RelativeLayout rlayContent = rootView.findViewById(id);
      if (rlayContent == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar binding is made the same way as the loading view's.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.txtChooseGender;
      MaterialTextView txtChooseGender = rootView.findViewById(id);
      if (txtChooseGender == null) {
        break missingId;
      }

      id = R.id.txtParent1;
      MaterialTextView txtParent1 = rootView.findViewById(id);
      if (txtParent1 == null) {
        break missingId;
      }

      id = R.id.txtParent1Favorites;
      MaterialTextView txtParent1Favorites = rootView.findViewById(id);
      if (txtParent1Favorites == null) {
        break missingId;
      }

      id = R.id.txtParent2;
      MaterialTextView txtParent2 = rootView.findViewById(id);
      if (txtParent2 == null) {
        break missingId;
      }

      id = R.id.txtParent2Favorites;
      MaterialTextView txtParent2Favorites = rootView.findViewById(id);
      if (txtParent2Favorites == null) {
        break missingId;
      }

      // rootView and mainLayout are the same object, cast twice.
      return new ChooseNamesBinding((ConstraintLayout) rootView, adView, btnBoy, btnGirl,
          btnMatches, btnParent1, btnParent2, layGenderButtons, binding_loadingView, mainLayout,
          mainScroll, rlayContent, binding_toolbar, txtChooseGender, txtParent1,
          txtParent1Favorites, txtParent2, txtParent2Favorites);
    }
    // Reached only after a break; getResourceName turns the stored int id into its
    // package:type/entry resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
