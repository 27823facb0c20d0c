/*
 * Gives typed, non-null access to the views of the activity_parent_names layout. inflate creates
 * the layout and hands its root to bind. bind checks each required id in order, treats the root
 * itself as the coordinator and wraps the included toolbar in a ToolbarBinding. The first missing
 * view stops the search, and bind throws a NullPointerException naming its id. Otherwise the
 * private constructor stores the buttons, the two name fields, the coordinator and the toolbar
 * binding.
 */
package com.renvitix.babynames.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.renvitix.babynames.R;

public final class ActivityParentNamesBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton btnGo;

  @NonNull
  public final MaterialButton btnParent1Dad;

  @NonNull
  public final MaterialButton btnParent1Mom;

  @NonNull
  public final MaterialButton btnParent2Dad;

  @NonNull
  public final MaterialButton btnParent2Mom;

  /**
   * Same object as the root returned by getRoot, because bind passes the cast root for both
   * constructor arguments.
   */
  @NonNull
  public final CoordinatorLayout coordinatorParentNames;

  @NonNull
  public final TextInputEditText edtParent1Name;

  @NonNull
  public final TextInputEditText edtParent2Name;

  @NonNull
  public final ToolbarBinding toolbar;

  private ActivityParentNamesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton btnGo, @NonNull MaterialButton btnParent1Dad,
      @NonNull MaterialButton btnParent1Mom, @NonNull MaterialButton btnParent2Dad,
      @NonNull MaterialButton btnParent2Mom, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull TextInputEditText edtParent1Name, @NonNull TextInputEditText edtParent2Name,
      @NonNull LinearLayout layParent1, @NonNull LinearLayout layParent2,
      @NonNull ToolbarBinding toolbar, @NonNull MaterialTextView txtGetNames,
      @NonNull MaterialTextView txtParent1, @NonNull MaterialTextView txtParent2) {
    this.rootView = rootView;
    this.btnGo = btnGo;
    this.btnParent1Dad = btnParent1Dad;
    this.btnParent1Mom = btnParent1Mom;
    this.btnParent2Dad = btnParent2Dad;
    this.btnParent2Mom = btnParent2Mom;
    this.coordinatorParentNames = coordinatorLayout;
    this.edtParent1Name = edtParent1Name;
    this.edtParent2Name = edtParent2Name;
    this.toolbar = toolbar;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityParentNamesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root has no container and no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityParentNamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the inflater returns the layout's own root, which bind
    // casts to CoordinatorLayout; attaching is done just below instead.
    View root = inflater.inflate(R.layout.activity_parent_names, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityParentNamesBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id`.
    int id;
    missingId: {
      id = R.id.btnGo;
      MaterialButton btnGo = rootView.findViewById(id);
      if (btnGo == null) {
        break missingId;
      }

      id = R.id.btnParent1Dad;
      MaterialButton btnParent1Dad = rootView.findViewById(id);
      if (btnParent1Dad == null) {
        break missingId;
      }

      id = R.id.btnParent1Mom;
      MaterialButton btnParent1Mom = rootView.findViewById(id);
      if (btnParent1Mom == null) {
        break missingId;
      }

      id = R.id.btnParent2Dad;
      MaterialButton btnParent2Dad = rootView.findViewById(id);
      if (btnParent2Dad == null) {
        break missingId;
      }

      id = R.id.btnParent2Mom;
      MaterialButton btnParent2Mom = rootView.findViewById(id);
      if (btnParent2Mom == null) {
        break missingId;
      }

      // The root itself is the coordinator, so there is no lookup and id keeps R.id.btnParent2Mom;
      // a root that is not a CoordinatorLayout throws ClassCastException here, before the name
      // fields are checked.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.edtParent1Name;
      TextInputEditText edtParent1Name = rootView.findViewById(id);
      if (edtParent1Name == null) {
        break missingId;
      }

      id = R.id.edtParent2Name;
      TextInputEditText edtParent2Name = rootView.findViewById(id);
      if (edtParent2Name == null) {
        break missingId;
      }

      // layParent1, layParent2 and the three text views below are required too: a layout without
      // any of them makes bind throw, even if every button and field above is present.
      id = R.id.layParent1;
      LinearLayout layParent1 = rootView.findViewById(id);
      if (layParent1 == null) {
        break missingId;
      }

      id = R.id.layParent2;
      LinearLayout layParent2 = rootView.findViewById(id);
      if (layParent2 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // ToolbarBinding.bind checks the toolbar's own children and throws under their ids if one is
      // missing, so a failure here may name appLogo, layFavoriteCounter or tsLikesCounter rather
      // than toolbar.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.txtGetNames;
      MaterialTextView txtGetNames = rootView.findViewById(id);
      if (txtGetNames == null) {
        break missingId;
      }

      id = R.id.txtParent1;
      MaterialTextView txtParent1 = rootView.findViewById(id);
      if (txtParent1 == null) {
        break missingId;
      }

      id = R.id.txtParent2;
      MaterialTextView txtParent2 = rootView.findViewById(id);
      if (txtParent2 == null) {
        break missingId;
      }

      return new ActivityParentNamesBinding((CoordinatorLayout) rootView, btnGo, btnParent1Dad,
          btnParent1Mom, btnParent2Dad, btnParent2Mom, coordinatorLayout, edtParent1Name,
          edtParent2Name, layParent1, layParent2, binding_toolbar, txtGetNames, txtParent1,
          txtParent2);
    }
    // For example, if edtParent2Name is absent after the five buttons and edtParent1Name were
    // found, id is R.id.edtParent2Name and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
