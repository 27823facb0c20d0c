/*
 * Shows a gender's list of matched names, with loading, error, empty and content panels stacked in
 * one layout. createContentView inflates the layout and stores the two bindings; every other
 * method reads them, so it must run first. setupViews sends the gender from the launching intent
 * to the injected presenter, and requestMatches asks it to load. showLoading, showContent,
 * showNamesList and showEmpty switch which panels are visible; showNamesList also feeds the mapped
 * names to a lazily built adapter. The intent extras "gender" and "remove_ads" are read through
 * small delegate classes. The remove_ads extra decides in setupScreen whether a banner ad is
 * loaded or hidden.
 */
package com.renvitix.babynames.matches.presentation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.textview.MaterialTextView;
import com.renvitix.babynames.R;
import com.renvitix.babynames.binding.MatchesBinding;
import com.renvitix.babynames.binding.EmptyViewBinding;
import com.renvitix.babynames.binding.ErrorViewBinding;
import com.renvitix.babynames.binding.LoadingViewBinding;
import com.renvitix.babynames.binding.ToolbarBinding;
import com.renvitix.babynames.choose_names.presentation.ChooseNamesListPresenter;
import com.renvitix.babynames.choose_names.presentation.h.NameListAdapter;
import com.renvitix.babynames.commons.domain.model.BabyName;
import com.renvitix.babynames.commons.domain.model.Gender;
import com.renvitix.babynames.commons.domain.model.NameMapper;
import com.renvitix.babynames.util2.AdLoader;
import com.renvitix.babynames.util2.AdUtils;
import com.renvitix.babynames.util2.StringUtilsKt;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import java.util.List;

public final class MatchesActivity extends MatchesBaseActivity implements MatchesView {
   // Property references passed to the intent-extra delegates.
   static final KProperty[] properties;

   /**
    * Public and non-final so that MatchesPresenterInjector can assign it during injection. It is
    * null until then, and getScope throws if it is read before.
    */
   public MatchesPresenter presenter;
   /**
    * Assigned only in createContentView. Every method below throws
    * UninitializedPropertyAccessException if it reads this while it is still null.
    */
   private MatchesBinding binding;
   /**
    * Bound onto the root of binding, so the empty view is looked up inside the matches layout
    * rather than inflated separately.
    */
   private EmptyViewBinding emptyBinding;
   private final MatchesActivity.GenderExtraDelegate genderExtra;
   private final MatchesActivity.BooleanExtraDelegate removeAdsExtra;
   /**
    * The adapter is built on the first getValue call, which comes from setupRecyclerView or
    * showNamesList, whichever runs first. Later calls return the same instance.
    */
   private final Lazy<NameListAdapter> lazy;

   /**
    * Used in place of loadAdView when the remove_ads extra is true.
    */
   private final void hideAdView() {
      MatchesBinding currentBinding = this.binding;
      if (currentBinding == null) {
         // throwUninitializedPropertyAccessException throws, so the throw null after it never
         // runs.
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      } else {
         AdView adView = currentBinding.adView;
         Intrinsics.checkNotNullExpressionValue(adView, "binding.adView");
         AdLoader.hide((View)adView);
      }
   }

   /**
    * Sends an ad request, then registers a listener whose onAdLoaded passes the ad view to
    * AdUtils.reveal. The ad view is only revealed after an ad has arrived.
    */
   private final void loadAdView() {
      AdRequest adRequest = new AdRequest.Builder().build();
      MatchesBinding currentBinding = this.binding;
      if (currentBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      } else {
         currentBinding.adView.loadAd(adRequest);
         currentBinding = this.binding;
         if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         } else {
            AdView adView = currentBinding.adView;
            Intrinsics.checkNotNullExpressionValue(adView, "binding.adView");
            adView.setAdListener(new AdListener() {
               @Override
               public void onAdLoaded() {
                  super.onAdLoaded();
                  // Goes back through the static getBinding rather than a captured local. If
                  // binding were null when the callback fires, it would throw instead of touching
                  // a stale view.
                  AdView loadedAdView = MatchesActivity.getBinding(MatchesActivity.this).adView;
                  Intrinsics.checkNotNullExpressionValue(loadedAdView, "binding.adView");
                  AdUtils.reveal(loadedAdView);
               }
            });
         }
      }
   }

   /**
    * Static accessor used by the ad listener. It never returns null: an unset binding throws
    * UninitializedPropertyAccessException.
    */
   public static final MatchesBinding getBinding(MatchesActivity activity) {
      MatchesBinding currentBinding = activity.binding;
      if (currentBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      } else {
         return currentBinding;
      }
   }

   private final Gender getGenderFromIntent() {
      // FEMALE when the extra is missing; throws IllegalArgumentException when it does not name a
      // Gender constant.
      return this.genderExtra.getValue(this, properties[0]);
   }

   private final NameListAdapter getNamesAdapter() {
      return (NameListAdapter)this.lazy.getValue();
   }

   /**
    * Unboxes the delegate's Boolean. The result is false when the intent has no extras or no
    * remove_ads key.
    */
   private final boolean shouldRemoveAds() {
      return this.removeAdsExtra.getValue(this, properties[1]);
   }

   /**
    * Sets the matches-specific empty text, then hides the empty view, so it stays hidden until
    * showEmpty shows it.
    */
   private final void setupEmptyView() {
      EmptyViewBinding currentEmptyBinding = this.emptyBinding;
      if (currentEmptyBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("emptyBinding");
         throw null;
      } else {
         TextView emptyText = currentEmptyBinding.emptyView;
         Intrinsics.checkNotNullExpressionValue(emptyText, "emptyBinding.emptyView");
         emptyText.setText((CharSequence)this.getString(R.string.matches_empty));
         currentEmptyBinding = this.emptyBinding;
         if (currentEmptyBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("emptyBinding");
            throw null;
         } else {
            MaterialTextView emptyView = currentEmptyBinding.emptyView;
            Intrinsics.checkNotNullExpressionValue(emptyView, "emptyBinding.emptyView");
            AdLoader.hide((View)emptyView);
         }
      }
   }

   /**
    * Lays the list out vertically, then attaches the shared adapter. The adapter is created here
    * if this is its first use.
    */
   private final void setupRecyclerView() {
      MatchesBinding currentBinding = this.binding;
      if (currentBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      } else {
         RecyclerView recyclerView = currentBinding.rvList;
         Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.rvList");
         recyclerView.setLayoutManager(new LinearLayoutManager(this));
         currentBinding = this.binding;
         if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         } else {
            FastScrollRecyclerView fastScrollList = currentBinding.rvList;
            Intrinsics.checkNotNullExpressionValue(fastScrollList, "binding.rvList");
            fastScrollList.setAdapter(this.getNamesAdapter());
         }
      }
   }

   /**
    * setSupportActionBar must come first so that the later getSupportActionBar calls return this
    * toolbar's bar. Each of those calls is null-checked because it may return null.
    */
   private final void setupToolbar() {
      MatchesBinding currentBinding = this.binding;
      if (currentBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      } else {
         ToolbarBinding toolbarBinding = currentBinding.toolbar;
         Intrinsics.checkNotNullExpressionValue(toolbarBinding, "binding.toolbar");
         Toolbar toolbar = (Toolbar)toolbarBinding.getRoot();
         Intrinsics.checkNotNullExpressionValue(toolbar, "binding.toolbar.root");
         this.setSupportActionBar(toolbar);
         ActionBar actionBar = this.getSupportActionBar();
         if (actionBar != null) {
            // A null title leaves the toolbar showing no screen title.
            actionBar.setTitle((CharSequence)null);
         }

         actionBar = this.getSupportActionBar();
         if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
         }

         actionBar = this.getSupportActionBar();
         if (actionBar != null) {
            actionBar.setDisplayShowHomeEnabled(true);
         }

         // The navigation icon is replaced with a close icon. Its click arrives as
         // android.R.id.home in onOptionsItemSelected, which finishes the activity.
         toolbar.setNavigationIcon(R.drawable.ic_close);
      }
   }

   @Override
   public void setupViews() {
      MatchesPresenter scope = this.getScope();
      scope.onGenderSelected(this.getGenderFromIntent());
   }

   @Override
   public View createContentView() {
      MatchesBinding inflatedBinding = MatchesBinding.inflate(this.getLayoutInflater());
      Intrinsics.checkNotNullExpressionValue(inflatedBinding, "MatchesBinding.inflate(layoutInflater)");
      this.binding = inflatedBinding;
      if (inflatedBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      } else {
         RelativeLayout root = inflatedBinding.getRoot();
         Intrinsics.checkNotNullExpressionValue(root, "binding.root");
         EmptyViewBinding emptyViewBinding = EmptyViewBinding.bind((View)root);
         Intrinsics.checkNotNullExpressionValue(emptyViewBinding, "EmptyViewBinding.bind(view)");
         this.emptyBinding = emptyViewBinding;
         return (View)root;
      }
   }

   @Override
   public MatchesPresenter getScope() {
      MatchesPresenter currentPresenter = this.presenter;
      if (currentPresenter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("presenter");
         throw null;
      } else {
         return currentPresenter;
      }
   }

   @Override
   public void showNamesList(List<BabyName> namesList) {
      // A null list fails here, before any panel changes.
      Intrinsics.checkNotNullParameter(namesList, "namesList");
      MatchesBinding currentBinding = this.binding;
      if (currentBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      } else {
         LoadingViewBinding loadingView = currentBinding.loadingView;
         Intrinsics.checkNotNullExpressionValue(loadingView, "binding.loadingView");
         ConstraintLayout loadingRoot = loadingView.getRoot();
         Intrinsics.checkNotNullExpressionValue(loadingRoot, "binding.loadingView.root");
         AdLoader.hide((View)loadingRoot);
         currentBinding = this.binding;
         if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         } else {
            ErrorViewBinding errorView = currentBinding.errorView;
            Intrinsics.checkNotNullExpressionValue(errorView, "binding.errorView");
            MaterialTextView errorRoot = errorView.getRoot();
            Intrinsics.checkNotNullExpressionValue(errorRoot, "binding.errorView.root");
            AdLoader.hide((View)errorRoot);
            currentBinding = this.binding;
            if (currentBinding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            } else {
               FrameLayout contentView = currentBinding.contentView;
               Intrinsics.checkNotNullExpressionValue(contentView, "binding.contentView");
               AdLoader.show((View)contentView);
               NameListAdapter adapter = this.getNamesAdapter();
               adapter.setNames(NameMapper.map(namesList));
            }
         }
      }
   }

   @Override
   public void requestMatches() {
      MatchesPresenter scope = this.getScope();
      // Asks the presenter to load the matches.
      scope.loadMatches();
   }

   @Override
   public void showContent() {
      MatchesBinding currentBinding = this.binding;
      if (currentBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      } else {
         LoadingViewBinding loadingView = currentBinding.loadingView;
         Intrinsics.checkNotNullExpressionValue(loadingView, "binding.loadingView");
         ConstraintLayout loadingRoot = loadingView.getRoot();
         Intrinsics.checkNotNullExpressionValue(loadingRoot, "binding.loadingView.root");
         AdLoader.hide((View)loadingRoot);
         currentBinding = this.binding;
         if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         } else {
            ErrorViewBinding errorView = currentBinding.errorView;
            Intrinsics.checkNotNullExpressionValue(errorView, "binding.errorView");
            MaterialTextView errorRoot = errorView.getRoot();
            Intrinsics.checkNotNullExpressionValue(errorRoot, "binding.errorView.root");
            AdLoader.hide((View)errorRoot);
            currentBinding = this.binding;
            if (currentBinding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            } else {
               FrameLayout contentView = currentBinding.contentView;
               Intrinsics.checkNotNullExpressionValue(contentView, "binding.contentView");
               AdLoader.show((View)contentView);
            }
         }
      }
   }

   @Override
   public void showLoading() {
      MatchesBinding currentBinding = this.binding;
      if (currentBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      } else {
         FrameLayout contentView = currentBinding.contentView;
         Intrinsics.checkNotNullExpressionValue(contentView, "binding.contentView");
         AdLoader.hide((View)contentView);
         currentBinding = this.binding;
         if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         } else {
            ErrorViewBinding errorView = currentBinding.errorView;
            Intrinsics.checkNotNullExpressionValue(errorView, "binding.errorView");
            MaterialTextView errorRoot = errorView.getRoot();
            Intrinsics.checkNotNullExpressionValue(errorRoot, "binding.errorView.root");
            AdLoader.hide((View)errorRoot);
            currentBinding = this.binding;
            if (currentBinding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            } else {
               LoadingViewBinding loadingView = currentBinding.loadingView;
               Intrinsics.checkNotNullExpressionValue(loadingView, "binding.loadingView");
               ConstraintLayout loadingRoot = loadingView.getRoot();
               Intrinsics.checkNotNullExpressionValue(loadingRoot, "binding.loadingView.root");
               AdLoader.show((View)loadingRoot);
            }
         }
      }
   }

   @Override
   public void setupScreen() {
      this.setupToolbar();
      this.setupRecyclerView();
      this.setupEmptyView();
      // When remove_ads is true the ad view is hidden. When it is false or absent, an ad is
      // requested.
      if (this.shouldRemoveAds()) {
         this.hideAdView();
      } else {
         this.loadAdView();
      }

      MatchesBinding currentBinding = this.binding;
      if (currentBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      } else {
         // The OK button closes the screen, the same way the toolbar's close icon does.
         currentBinding.btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
               MatchesActivity.this.finish();
            }
         });
      }
   }

   @Override
   public void showEmpty() {
      MatchesBinding currentBinding = this.binding;
      if (currentBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      } else {
         ConstraintLayout loadingRoot = currentBinding.loadingView.getRoot();
         Intrinsics.checkNotNullExpressionValue(loadingRoot, "binding.loadingView.root");
         AdLoader.hide((View)loadingRoot);
         currentBinding = this.binding;
         if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         } else {
            MaterialTextView errorRoot = currentBinding.errorView.getRoot();
            Intrinsics.checkNotNullExpressionValue(errorRoot, "binding.errorView.root");
            AdLoader.hide((View)errorRoot);
            currentBinding = this.binding;
            if (currentBinding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            } else {
               FrameLayout contentView = currentBinding.contentView;
               Intrinsics.checkNotNullExpressionValue(contentView, "binding.contentView");
               AdLoader.hide((View)contentView);
               EmptyViewBinding currentEmptyBinding = this.emptyBinding;
               if (currentEmptyBinding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("emptyBinding");
                  throw null;
               } else {
                  MaterialTextView emptyView = currentEmptyBinding.emptyView;
                  Intrinsics.checkNotNullExpressionValue(emptyView, "emptyBinding.emptyView");
                  AdLoader.show((View)emptyView);
               }
            }
         }
      }
   }

   @Override
   public boolean onOptionsItemSelected(MenuItem item) {
      Intrinsics.checkNotNullParameter(item, "item");
      boolean handled;
      // Only android.R.id.home, the toolbar's close button, is handled here. Any other item goes
      // to the superclass, which decides whether it is consumed.
      if (item.getItemId() != android.R.id.home) {
         handled = super.onOptionsItemSelected(item);
      } else {
         this.finish();
         // Returning true reports the event as consumed after finish has been called.
         handled = true;
      }

      return handled;
   }

   static {
      // Each reference names a property and its getter signature, and is passed through
      // Reflection.property1. The delegates only null-check these references.
      PropertyReference1Impl genderProperty = new PropertyReference1Impl(MatchesActivity.class, "gender", "getGender()Lcom/renvitix/babynames/commons/domain/model/Gender;", 0);
      Reflection.property1(genderProperty);
      PropertyReference1Impl removeAdsProperty = new PropertyReference1Impl(MatchesActivity.class, "removeAds", "getRemoveAds()Z", 0);
      Reflection.property1(removeAdsProperty);
      // The array order fixes the indexes: getGenderFromIntent reads index 0 and shouldRemoveAds
      // reads index 1.
      properties = new KProperty[]{genderProperty, removeAdsProperty};
   }

   public MatchesActivity() {
      // The extra keys are "gender" and "remove_ads". Whatever launches this screen must put its
      // values under these exact keys.
      this.genderExtra = new MatchesActivity.GenderExtraDelegate("gender");
      this.removeAdsExtra = new MatchesActivity.BooleanExtraDelegate("remove_ads");
      // The list only displays names, so item clicks do nothing.
      this.lazy = LazyKt.lazy(() -> new NameListAdapter(ChooseNamesListPresenter.ListMode.JUST_NAME_LIST, it -> {
         Intrinsics.checkNotNullParameter(it, "it");
         return Unit.INSTANCE;
      }));
   }

   // Reads the gender passed in the launching intent's extras.
   private static final class GenderExtraDelegate {
      private final String key;

      public GenderExtraDelegate(String arg) {
         Intrinsics.checkNotNullParameter(arg, "arg");
         this.key = arg;
      }

      /**
       * The constructor's key selects the extra; the property argument is only null-checked. The
       * string is passed through StringUtilsKt.normalize, and its result must exactly match a
       * Gender constant name.
       */
      public Gender getValue(Activity thisRef, KProperty<?> property) {
         Intrinsics.checkNotNullParameter(thisRef, "thisRef");
         Intrinsics.checkNotNullParameter(property, "property");
         Intent intent = thisRef.getIntent();
         Intrinsics.checkNotNullExpressionValue(intent, "thisRef.intent");
         Bundle extras = intent.getExtras();
         // A launching intent with no extras bundle at all skips straight to the default below.
         if (extras != null) {
            String value = extras.getString(this.key);
            if (value != null) {
               value = StringUtilsKt.normalize(value);
               // If normalize returns null, the method also falls through to the default.
               if (value != null) {
                  return Gender.valueOf(value);
               }
            }
         }

         // A missing extra falls back to FEMALE, the gender the settings default to.
         return Gender.FEMALE;
      }
   }

   // Reads a boolean flag from the launching intent's extras, false when absent.
   private static final class BooleanExtraDelegate {
      private final String key;

      public BooleanExtraDelegate(String arg) {
         Intrinsics.checkNotNullParameter(arg, "arg");
         this.key = arg;
      }

      /**
       * Bundle.getBoolean already gives false for a missing key. This branch covers an intent that
       * carries no extras bundle at all.
       */
      public Boolean getValue(Activity thisRef, KProperty<?> property) {
         Intrinsics.checkNotNullParameter(thisRef, "thisRef");
         Intrinsics.checkNotNullParameter(property, "property");
         Intent intent = thisRef.getIntent();
         Intrinsics.checkNotNullExpressionValue(intent, "thisRef.intent");
         Bundle extras = intent.getExtras();
         boolean value;
         if (extras != null) {
            value = extras.getBoolean(this.key);
         } else {
            value = false;
         }

         return value;
      }
   }
}
