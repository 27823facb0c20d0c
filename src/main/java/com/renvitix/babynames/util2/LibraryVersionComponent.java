package com.renvitix.babynames.util2;

import android.content.Context;

import com.google.firebase.components.Dependency;

public class LibraryVersionComponent {

    /**
     * Reads a version string out of a T, such as the Context.
     */
    public interface VersionExtractor<T> {
        String extract(T t);
    }

    /**
     * Registers a LibraryVersion whose version is known up front.
     */
    public static com.google.firebase.components.Component<?> create(String name, String version) {
        // intoSet adds this value to the LibraryVersion set that
        // DefaultUserAgentPublisher.component collects.
        return com.google.firebase.components.Component.intoSet(LibraryVersion.create(name, version),
                LibraryVersion.class);
    }

    /**
     * Registers a LibraryVersion whose version is read from the Context through the extractor.
     */
    public static com.google.firebase.components.Component<?> fromContext(String name,
            VersionExtractor<Context> extractor) {
        com.google.firebase.components.Component.Builder builder =
                com.google.firebase.components.Component.intoSetBuilder(LibraryVersion.class);
        // Required: resolution fails when no Context is registered.
        builder.add(Dependency.required(Context.class));
        builder.factory(LibraryVersionFactory.of(name, extractor));
        return builder.build();
    }
}
