// Stand-in for the Firebase components library (not served by any registry here), under the short
// names the app's util2 classes use: a dependency of a component on a type.
package com.google.firebase.components;

public final class q {
    private final Class<?> type;
    private final boolean setOf;

    private q(Class<?> type, boolean setOf) {
        this.type = type;
        this.setOf = setOf;
    }

    /** A dependency on the set of all components of the type. */
    public static q k(Class<?> type) {
        return new q(type, true);
    }

    /** A dependency on the one required component of the type. */
    public static q i(Class<?> type) {
        return new q(type, false);
    }
}
