/*
 * Component factory for one LibraryVersion: it keeps the name and extractor given to of. Each
 * create call takes the container's Context and returns a new LibraryVersion with that name and
 * the version the extractor reads from it.
 */
package com.renvitix.babynames.util2;

import android.content.Context;

final class LibraryVersionFactory implements com.google.firebase.components.ComponentFactory {
    private final String name;
    private final LibraryVersionComponent.VersionExtractor extractor;

    private LibraryVersionFactory(String name, LibraryVersionComponent.VersionExtractor extractor) {
        this.name = name;
        this.extractor = extractor;
    }

    public static com.google.firebase.components.ComponentFactory of(String name,
            LibraryVersionComponent.VersionExtractor extractor) {
        return new LibraryVersionFactory(name, extractor);
    }

    @Override
    public Object create(com.google.firebase.components.ComponentContainer container) {
        return LibraryVersion.create(this.name, this.extractor.extract(container.get(Context.class)));
    }
}
