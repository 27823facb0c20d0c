// Stand-in for the Firebase components library (not served by any registry here), under the short
// names the app's util2 classes use: a component factory, building a value from a container.
package com.google.firebase.components;

public interface h_2 {
    Object a(e_2 container);
}
