package com.renvitix.babynames;

import com.google.android.gms.ads.o;
import com.renvitix.babynames.core.delegate.AppDelegate;
import com.renvitix.babynames.core.delegate.AppDelegates;
import com.renvitix.babynames.util.BuildVersion;
import com.renvitix.babynames.services.StartupTasks;

import g.z.d.j_2;
import g.z.d.m;
import g.z.d.t;

/**
 * Entry point of the application.
 */
public final class BabyNamesApp extends BabyNamesBaseApplication {

    private static final AppDelegate appComponent = AppDelegates.Companion.create();

    public static final Companion companion = new Companion(null);

    public static final AppDelegate getAppComponent() {
        return appComponent;
    }

    /**
     * Startup tasks run only on Oreo or later; older devices skip them entirely.
     */
    private final void initializeStartupTasks() {
        new StartupTasks(this).start();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // The instance must be stored before anything below calls getInstance.
        companion.setInstance(this);

        o.a(getApplicationContext());

        // Run specific tasks
        if (BuildVersion.isOreoOrLater()) {
            initializeStartupTasks();
        }
    }

    public static final class Companion {
        static final g.d0.g_2[] delegatedProperties;

        static {
            g.d0.g_2[] properties = new g.d0.g_2[1];
            // Property metadata for "instance"; its index 0 is the key used by getInstance and
            // setInstance.
            m instanceProperty = new m(Companion.class, "instance", "getInstance()Lcom/renvitix/babynames/BabyNamesApp;", 0);
            t.d(instanceProperty);
            properties[0] = instanceProperty;
            delegatedProperties = properties;
        }

        private Companion() {
        }

        public Companion(g.z.d.g_2 marker) {
            this();
        }

        /**
         * The value lives in the shared app delegate, keyed by the companion and that property.
         */
        public final BabyNamesApp getInstance() {
            return (BabyNamesApp) BabyNamesApp.getAppComponent().getValue(BabyNamesApp.companion, delegatedProperties[0]);
        }

        public final void setInstance(BabyNamesApp babyNamesApp) {
            // Rejects a null app before it is stored.
            j_2.e(babyNamesApp, "<set-?>");
            BabyNamesApp.getAppComponent().setValue(BabyNamesApp.companion, delegatedProperties[0], babyNamesApp);
        }
    }
}
