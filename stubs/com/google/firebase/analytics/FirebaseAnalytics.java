// Stand-in for Firebase Analytics (not served by any registry here): keeps logged events (name
// and a copy of the parameters) in memory, where tests can read them; nothing is sent.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class FirebaseAnalytics {
    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();
    private static final List<LoggedEvent> logged = new ArrayList<>();

    private FirebaseAnalytics() {
    }

    /** One shared instance; the context is not used. */
    public static FirebaseAnalytics getInstance(Context context) {
        return INSTANCE;
    }

    public void logEvent(String name, Bundle params) {
        synchronized (logged) {
            logged.add(new LoggedEvent(name, params == null ? null : new Bundle(params)));
        }
    }

    /** For tests: one logged event. */
    public static final class LoggedEvent {
        public final String name;
        public final Bundle params;

        LoggedEvent(String name, Bundle params) {
            this.name = name;
            this.params = params;
        }
    }

    /** For tests: a copy of the events logged so far, oldest first. */
    public static List<LoggedEvent> getLoggedEventsForTest() {
        synchronized (logged) {
            return new ArrayList<>(logged);
        }
    }

    /** For tests: forgets the logged events. */
    public static void clearLoggedEventsForTest() {
        synchronized (logged) {
            logged.clear();
        }
    }
}
