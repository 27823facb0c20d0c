package com.renvitix.babynames;

import android.app.Application;

public abstract class BabyNamesBaseApplication extends Application implements e.a.c.b_2 {
    /**
     * The component is created on demand by the manager, using this application as the module's
     * argument.
     */
    private final e.a.b.b.b.c_2 componentManager = new e.a.b.b.b.c_2(new e.a.b.b.b.d_2() {
        @Override
        public Object get() {
            AppComponent.AppComponentBuilder builder = AppComponent.builder();
            builder.setAppModule(new e.a.b.b.c.a(BabyNamesBaseApplication.this));
            return builder.build();
        }
    });

    public final e.a.b.b.b.c_2 getComponentManager() {
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public void onCreate() {
        // The component is created and injected before Application.onCreate, so subclasses see
        // injected state after calling super.
        AppInjector injector = (AppInjector) generatedComponent();
        e.a.c.d_2.a(this);
        // The cast holds only because BabyNamesApp is the concrete subclass.
        injector.inject((BabyNamesApp) BabyNamesBaseApplication.this);
        super.onCreate();
    }
}
