// Stand-in for the Firebase components library (not served by any registry here), with the
// members the app's util2 classes use: the container a factory pulls its dependencies from.
package com.google.firebase.components;

import java.util.Set;

public interface ComponentContainer {
    /** The one component of this type. */
    <T> T get(Class<T> type);

    /** All components contributed to the set of this type. */
    <T> Set<T> setOf(Class<T> type);
}
