/*
 * Gives a SearchView subclass its Hilt component and injects it from each of its three
 * constructors. componentManager creates a ViewComponentManager on first use and keeps it.
 * generatedComponent asks that manager for the component, and inject casts it to
 * BabyNamesSearchViewComponent to fill a BabyNamesSearchView. The constructors are
 * package-private, so only classes in this package can extend it.
 */
package com.renvitix.babynames.choose_names.presentation.custom_view.babyNamesSearchView;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SearchView;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Injects the dependencies of {@link BabyNamesSearchView} when it is constructed.
 */
public abstract class BabyNamesSearchViewBase extends SearchView implements GeneratedComponentManager<Object> {

        private ViewComponentManager componentManager;

        public final ViewComponentManager componentManager() {
                if (this.componentManager == null) {
                this.componentManager = this.createComponentManager();
         }

                return this.componentManager;
         }

        protected ViewComponentManager createComponentManager() {
                return new ViewComponentManager(this, false);
         }

        @Override
        public final Object generatedComponent() {
                return this.componentManager().generatedComponent();
         }

        BabyNamesSearchViewBase(Context context) {
                super(context);
                    // inject runs after the SearchView constructor returns. An instance that is
                    // not a BabyNamesSearchView fails the cast there.
                    this.inject();
         }

        BabyNamesSearchViewBase(Context context, AttributeSet attrs) {
                super(context, attrs);
                    this.inject();
         }

        BabyNamesSearchViewBase(Context context, AttributeSet attrs, int defStyle) {
                super(context, attrs, defStyle);
                    this.inject();
         }

        protected void inject() {
                BabyNamesSearchViewComponent component = (BabyNamesSearchViewComponent) generatedComponent();
                component.inject((BabyNamesSearchView) this);
         }

}
