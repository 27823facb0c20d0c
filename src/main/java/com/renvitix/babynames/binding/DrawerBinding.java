/*
 * Typed holder for the main screen: a drawer layout whose content is the name-choosing layout,
 * plus a navigation view. It is created by inflating activity_main or by binding an existing root.
 * bind first binds the content through ChooseNamesBinding, then finds the navigation view.
 */
package com.renvitix.babynames.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.renvitix.babynames.R;

@SuppressWarnings("unused")
public final class DrawerBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final ChooseNamesBinding content;

  @NonNull
  public final DrawerLayout drawer;

  @NonNull
  public final NavigationView navDrawer;

  private DrawerBinding(@NonNull DrawerLayout rootView, @NonNull ChooseNamesBinding contentBinding,
      @NonNull DrawerLayout drawer, @NonNull NavigationView navigationView) {
    this.rootView = rootView;
    this.content = contentBinding;
    // drawer is the same object as rootView; both are the cast root.
    this.drawer = drawer;
    this.navDrawer = navigationView;
  }

  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; a requested attachment is done afterwards by addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content;
      View content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }
      // A view missing inside the content makes ChooseNamesBinding.bind throw with its own
      // message, before the navigation view is checked.
      ChooseNamesBinding binding_content = ChooseNamesBinding.bind(content);

      // The root must be a DrawerLayout, or this cast throws ClassCastException.
      DrawerLayout drawer = (DrawerLayout) rootView;

      id = R.id.navDrawer;
      NavigationView navigationView = rootView.findViewById(id);
      if (navigationView == null) {
        break missingId;
      }

      return new DrawerBinding((DrawerLayout) rootView, binding_content, drawer, navigationView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
