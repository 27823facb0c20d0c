/*
 * Starts the app: after the base class has run injection, onCreate publishes this object as
 * Companion.instance, initializes Google Mobile Ads and, when BuildVersion.isOreoOrLater holds,
 * creates a notification channel. The instance sits in a Kotlin notNull delegate, so
 * Companion.getInstance throws IllegalStateException if it is read before onCreate sets it.
 */
package com.renvitix.babynames;

import com.google.android.gms.ads.MobileAds;
import com.renvitix.babynames.util.BuildVersion;
import com.renvitix.babynames.notification.NotificationHelper;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.Delegates;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

/**
 * Entry point of the application.
 */
public final class BabyNamesApp extends BabyNamesBaseApplication {

    private static final ReadWriteProperty instanceDelegate = Delegates.INSTANCE.notNull();

    public static final Companion companion = new Companion(null);

    public static final ReadWriteProperty getInstanceDelegate() {
        return instanceDelegate;
    }

    private final void initializeStartupTasks() {
        new NotificationHelper(this).createChannel();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Set right after the base setup, so getInstance works for any code running after this
        // point.
        companion.setInstance(this);

        MobileAds.initialize(getApplicationContext());

        // Run specific tasks
        if (BuildVersion.isOreoOrLater()) {
            initializeStartupTasks();
        }
    }

    public static final class Companion {
        static final KProperty[] delegatedProperties;

        static {
            // The single property reference, for instance, is the key passed to the delegate on
            // every get and set.
            KProperty[] properties = new KProperty[1];
            MutablePropertyReference1Impl instanceProperty = new MutablePropertyReference1Impl(Companion.class, "instance", "getInstance()Lcom/renvitix/babynames/BabyNamesApp;", 0);
            Reflection.mutableProperty1(instanceProperty);
            properties[0] = instanceProperty;
            delegatedProperties = properties;
        }

        private Companion() {
        }

        /**
         * The marker is not used; the static field passes null.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final BabyNamesApp getInstance() {
            return (BabyNamesApp) BabyNamesApp.getInstanceDelegate().getValue(BabyNamesApp.companion, delegatedProperties[0]);
        }

        public final void setInstance(BabyNamesApp babyNamesApp) {
            // A null app is rejected before it reaches the delegate.
            Intrinsics.checkNotNullParameter(babyNamesApp, "<set-?>");
            BabyNamesApp.getInstanceDelegate().setValue(BabyNamesApp.companion, delegatedProperties[0], babyNamesApp);
        }
    }
}
