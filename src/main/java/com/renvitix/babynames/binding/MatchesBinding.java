/*
 * Typed holder for the matches screen: ad, OK button, content frame, error and loading views,
 * fast-scroll list and toolbar. It is created by inflating activity_matches or by binding an
 * existing root. bind looks up every required view in a fixed order, wraps the included error,
 * loading, search-toolbar and toolbar layouts in their own bindings, and throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.renvitix.babynames.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdView;
import com.google.android.material.textview.MaterialTextView;
import com.renvitix.babynames.R;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

@SuppressWarnings("unused")
public final class MatchesBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final FrameLayout contentView;

  /**
   * Binding for the included error layout rather than a plain view.
   */
  @NonNull
  public final ErrorViewBinding errorView;

  @NonNull
  public final LoadingViewBinding loadingView;

  @NonNull
  public final FastScrollRecyclerView rvList;

  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * The search toolbar binding and txtMatches are required by bind but not stored.
   */
  private MatchesBinding(@NonNull RelativeLayout rootView, @NonNull AdView adView,
      @NonNull Button btnOk, @NonNull FrameLayout contentView, @NonNull ErrorViewBinding errorView,
      @NonNull LoadingViewBinding loadingView, @NonNull FastScrollRecyclerView rvList,
      @NonNull SearchToolbarBinding searchToolbar, @NonNull ToolbarBinding toolbar,
      @NonNull MaterialTextView txtMatches) {
    this.rootView = rootView;
    this.adView = adView;
    this.btnOk = btnOk;
    this.contentView = contentView;
    this.errorView = errorView;
    this.loadingView = loadingView;
    this.rvList = rvList;
    this.toolbar = toolbar;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so bind sees the root before any attachment; addView attaches
    // it afterwards when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_matches, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchesBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up, so after a break it names the one that was missing.
    int id;
    // Example: if rvList is absent, the break skips the search-toolbar, toolbar and txtMatches
    // checks, and the message gives rvList's resource name.
    missingId: {
      id = R.id.adView;
      AdView adView = rootView.findViewById(id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.btnOk;
      Button btnOk = rootView.findViewById(id);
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

      id = R.id.txtMatches;
      MaterialTextView txtMatches = rootView.findViewById(id);
      if (txtMatches == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; this cast throws ClassCastException otherwise, and only
      // after every lookup has passed.
      return new MatchesBinding((RelativeLayout) rootView, adView, btnOk, contentView,
          binding_errorView, binding_loadingView, rvList, binding_searchToolbar, binding_toolbar,
          txtMatches);
    }
    // getResourceName turns the int id into the readable resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
