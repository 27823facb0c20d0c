// Stand-in for the Firebase components library (not served by any registry here), with the
// members the app's util2 classes use: a component factory, building a value from a container.
package com.google.firebase.components;

public interface ComponentFactory {
    /**
     * Not generic here; Firebase's ComponentFactory<T> returns a T from create.
     */
    Object create(ComponentContainer container);
}
