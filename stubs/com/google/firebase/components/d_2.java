// Stand-in for the Firebase components library (not served by any registry here), under the short
// names the app's util2 classes use: the description of a component (its type, dependencies,
// factory, and whether it contributes to a set of that type), built with d_2.b_2.
package com.google.firebase.components;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class d_2<T> {
    private final Class<T> type;
    private final List<q> dependencies;
    private final h_2 factory;
    private final boolean setMember;

    private d_2(Class<T> type, List<q> dependencies, h_2 factory, boolean setMember) {
        this.type = type;
        this.dependencies = dependencies;
        this.factory = factory;
        this.setMember = setMember;
    }

    /** A builder for the single component of the type. */
    public static <T> b_2<T> a(Class<T> type) {
        return new b_2<>(type, false);
    }

    /** A component holding a fixed value, contributed to the set of the type. */
    public static <T> d_2<T> g(T value, Class<T> type) {
        return new b_2<>(type, true).e(container -> value).c();
    }

    /** A builder for a component contributed to the set of the type. */
    public static <T> b_2<T> h(Class<T> type) {
        return new b_2<>(type, true);
    }

    public static final class b_2<T> {
        private final Class<T> type;
        private final boolean setMember;
        private final List<q> dependencies = new ArrayList<>();
        private h_2 factory;

        private b_2(Class<T> type, boolean setMember) {
            this.type = type;
            this.setMember = setMember;
        }

        /** Adds a dependency. */
        public b_2<T> b(q dependency) {
            dependencies.add(dependency);
            return this;
        }

        /** Sets the factory. */
        public b_2<T> e(h_2 factory) {
            this.factory = factory;
            return this;
        }

        /** Builds the component. */
        public d_2<T> c() {
            return new d_2<>(type, Collections.unmodifiableList(new ArrayList<>(dependencies)),
                    factory, setMember);
        }
    }
}
