// Stand-in for the Firebase components library (not served by any registry here), with the
// members the app's util2 classes use: the description of a component (its type, dependencies,
// factory, and whether it contributes to a set of that type), built with Component.Builder.
package com.google.firebase.components;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Component<T> {
    private final Class<T> type;
    private final List<Dependency> dependencies;
    private final ComponentFactory factory;
    private final boolean setMember;

    private Component(Class<T> type, List<Dependency> dependencies, ComponentFactory factory,
                      boolean setMember) {
        this.type = type;
        this.dependencies = dependencies;
        this.factory = factory;
        this.setMember = setMember;
    }

    /** A builder for the single component of the type. */
    public static <T> Builder<T> builder(Class<T> type) {
        return new Builder<>(type, false);
    }

    /** A component holding a fixed value, contributed to the set of the type. */
    public static <T> Component<T> intoSet(T value, Class<T> type) {
        return new Builder<>(type, true).factory(container -> value).build();
    }

    /** A builder for a component contributed to the set of the type. */
    public static <T> Builder<T> intoSetBuilder(Class<T> type) {
        return new Builder<>(type, true);
    }

    public static final class Builder<T> {
        private final Class<T> type;
        private final boolean setMember;
        private final List<Dependency> dependencies = new ArrayList<>();
        private ComponentFactory factory;

        private Builder(Class<T> type, boolean setMember) {
            this.type = type;
            this.setMember = setMember;
        }

        /** Adds a dependency. */
        public Builder<T> add(Dependency dependency) {
            // Firebase rejects a dependency on the component's own type; here any is added.
            dependencies.add(dependency);
            return this;
        }

        /** Sets the factory. */
        public Builder<T> factory(ComponentFactory factory) {
            this.factory = factory;
            return this;
        }

        /** Builds the component. */
        public Component<T> build() {
            // Firebase's build() throws without a factory; here null is kept.
            return new Component<>(type, Collections.unmodifiableList(new ArrayList<>(dependencies)),
                    factory, setMember);
        }
    }
}
