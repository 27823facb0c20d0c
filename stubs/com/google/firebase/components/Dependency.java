// Stand-in for the Firebase components library (not served by any registry here), with the
// members the app's util2 classes use: a dependency of a component on a type.
package com.google.firebase.components;

public final class Dependency {
    private final Class<?> type;
    private final boolean setOf;

    private Dependency(Class<?> type, boolean setOf) {
        this.type = type;
        this.setOf = setOf;
    }

    /** A dependency on the set of all components of the type. */
    public static Dependency setOf(Class<?> type) {
        return new Dependency(type, true);
    }

    /** A dependency on the one required component of the type. */
    public static Dependency required(Class<?> type) {
        return new Dependency(type, false);
    }
}
