// Stand-in for Firebase Crashlytics (not served by any registry here): keeps recorded exceptions
// in memory, where tests can read them; nothing is sent.
package com.google.firebase.crashlytics;

import java.util.ArrayList;
import java.util.List;

public final class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();
    private static final List<Throwable> recorded = new ArrayList<>();

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void recordException(Throwable throwable) {
        synchronized (recorded) {
            recorded.add(throwable);
        }
    }

    /** For tests: a copy of the exceptions recorded so far, oldest first. */
    public static List<Throwable> getRecordedExceptionsForTest() {
        synchronized (recorded) {
            return new ArrayList<>(recorded);
        }
    }

    /** For tests: forgets the recorded exceptions. */
    public static void clearRecordedExceptionsForTest() {
        synchronized (recorded) {
            recorded.clear();
        }
    }
}
