/*
 * Gives typed, non-null access to the views of the activity_names_list layout. inflate creates the
 * layout without attaching it and passes its root to bind. bind finds each required child by id in
 * a fixed order and wraps the included error, loading, search-toolbar and toolbar views in their
 * own binding classes. Only after all of that does it call the private constructor. If any lookup
 * returns null, bind throws a NullPointerException naming that id, so every binding it returns has
 * all fields set, and getRoot gives the ConstraintLayout from which they were all found.
 */
package com.renvitix.babynames.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.renvitix.babynames.R;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

public final class ActivityNamesListBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final MaterialButton btnOk;

  @NonNull
  public final FrameLayout contentView;

  /**
   * errorView, loadingView, searchToolbar and toolbar are nested bindings built by each class's
   * own bind from the included view, so their children sit one field further down.
   */
  @NonNull
  public final ErrorViewBinding errorView;

  @NonNull
  public final LoadingViewBinding loadingView;

  @NonNull
  public final FastScrollRecyclerView rvList;

  @NonNull
  public final SearchToolbarBinding searchToolbar;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final MaterialTextView txtChooseNamesTitle;

  private ActivityNamesListBinding(@NonNull ConstraintLayout rootView, @NonNull AdView adView,
      @NonNull MaterialButton btnOk, @NonNull FrameLayout contentView,
      @NonNull ErrorViewBinding errorView, @NonNull LoadingViewBinding loadingView,
      @NonNull FastScrollRecyclerView rvList, @NonNull SearchToolbarBinding searchToolbar,
      @NonNull ToolbarBinding toolbar, @NonNull MaterialTextView txtChooseNamesTitle) {
    this.rootView = rootView;
    this.adView = adView;
    this.btnOk = btnOk;
    this.contentView = contentView;
    this.errorView = errorView;
    this.loadingView = loadingView;
    this.rvList = rvList;
    this.searchToolbar = searchToolbar;
    this.toolbar = toolbar;
    this.txtChooseNamesTitle = txtChooseNamesTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNamesListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach, so the root is in no container and gets
    // no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNamesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because with true LayoutInflater returns the
    // parent, and bind would then search and cast the wrong view; a non-null parent still supplies
    // layout params.
    View root = inflater.inflate(R.layout.activity_names_list, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; otherwise this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNamesListBinding bind(@NonNull View rootView) {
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

      id = R.id.contentView;
      FrameLayout contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.errorView;
      View errorView = rootView.findViewById(id);
      if (errorView == null) {
        break missingId;
      }
      // ErrorViewBinding.bind casts the found view to MaterialTextView, so the included error
      // layout must have one as its root.
      ErrorViewBinding binding_errorView = ErrorViewBinding.bind(errorView);

      id = R.id.loadingView;
      View loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }
      LoadingViewBinding binding_loadingView = LoadingViewBinding.bind(loadingView);

      id = R.id.rvList;
      FastScrollRecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.searchToolbar;
      View searchToolbar = rootView.findViewById(id);
      if (searchToolbar == null) {
        break missingId;
      }
      SearchToolbarBinding binding_searchToolbar = SearchToolbarBinding.bind(searchToolbar);

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.txtChooseNamesTitle;
      MaterialTextView txtChooseNamesTitle = rootView.findViewById(id);
      if (txtChooseNamesTitle == null) {
        break missingId;
      }

      return new ActivityNamesListBinding((ConstraintLayout) rootView, adView, btnOk, contentView,
          binding_errorView, binding_loadingView, rvList, binding_searchToolbar, binding_toolbar,
          txtChooseNamesTitle);
    }
    // id still holds the first lookup that failed, in the order above. For example, a layout
    // lacking btnOk stops right after adView is found, leaving id as R.id.btnOk, and
    // getResourceName turns that into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
