/*
 * Typed view holder for the contact screen, created either by inflating the activity_contact
 * layout or by binding an existing root. inflate always inflates without attaching, adds the root
 * itself when asked, then hands it to bind. bind checks each required view in order and throws on
 * the first one missing. Only the root, the toolbar binding and the email and version texts are
 * kept.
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

@SuppressWarnings("unused")
public final class ContactBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialTextView emailText;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final MaterialTextView versionText;

  private ContactBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgLogo,
      @NonNull ToolbarBinding toolbar, @NonNull MaterialTextView txtDedication,
      @NonNull MaterialTextView txtDescription, @NonNull MaterialTextView emailText,
      @NonNull MaterialTextView txtEmailLabel, @NonNull MaterialTextView versionText) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.emailText = emailText;
    this.versionText = versionText;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView lets bind run on the root either way;
    // with attachToParent true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imgLogo;
      ImageView imgLogo = rootView.findViewById(id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.txtDedication;
      MaterialTextView txtDedication = rootView.findViewById(id);
      if (txtDedication == null) {
        break missingId;
      }

      id = R.id.txtDescription;
      MaterialTextView txtDescription = rootView.findViewById(id);
      if (txtDescription == null) {
        break missingId;
      }

      // The txtEmail view is stored in the emailText field.
      id = R.id.txtEmail;
      MaterialTextView txtEmail = rootView.findViewById(id);
      if (txtEmail == null) {
        break missingId;
      }

      id = R.id.txtEmailLabel;
      MaterialTextView txtEmailLabel = rootView.findViewById(id);
      if (txtEmailLabel == null) {
        break missingId;
      }

      // txtVersion likewise becomes the versionText field.
      id = R.id.txtVersion;
      MaterialTextView txtVersion = rootView.findViewById(id);
      if (txtVersion == null) {
        break missingId;
      }

      return new ContactBinding((RelativeLayout) rootView, imgLogo, binding_toolbar, txtDedication,
          txtDescription, txtEmail, txtEmailLabel, txtVersion);
    }
    // Reached only when a lookup returned null; id still holds that lookup's id, which
    // getResourceName turns into the readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
