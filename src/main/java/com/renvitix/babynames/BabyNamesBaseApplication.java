/*
 * Base application that owns the AppComponent: a supplier builds it with a context module wrapping
 * this application, Hilt's ApplicationComponentManager holds it, and onCreate injects the
 * application before the platform's onCreate runs.
 */
package com.renvitix.babynames;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BabyNamesBaseApplication extends Application implements GeneratedComponentManager<Object> {
    private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            AppComponent.AppComponentBuilder builder = AppComponent.builder();
            // The module wraps this application, which becomes the context for later Settings
            // lookups.
            builder.setAppModule(new ApplicationContextModule(BabyNamesBaseApplication.this));
            return builder.build();
        }
    });

    public final ApplicationComponentManager getComponentManager() {
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public void onCreate() {
        // The cast to BabyNamesApp holds only for that subclass; any other subclass fails here
        // with ClassCastException.
        AppInjector injector = (AppInjector) generatedComponent();
        injector.inject((BabyNamesApp) BabyNamesBaseApplication.this);
        super.onCreate();
    }
}
