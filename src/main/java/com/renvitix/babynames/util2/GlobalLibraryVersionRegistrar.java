package com.renvitix.babynames.util2;

import java.util.Collections;
import java.util.Set;

/**
 * Process-wide registry of LibraryVersion pairs. Nothing registers into it in this app, so it
 * stays empty.
 */
public class GlobalLibraryVersionRegistrar {
    /**
     * Created eagerly; the private constructor keeps it the only instance.
     */
    private static final GlobalLibraryVersionRegistrar INSTANCE = new GlobalLibraryVersionRegistrar();

    private GlobalLibraryVersionRegistrar() {
    }

    public static GlobalLibraryVersionRegistrar getInstance() {
        return INSTANCE;
    }

    /** The registered pairs: none. */
    public Set<LibraryVersion> getRegisteredVersions() {
        // An immutable empty set, so callers cannot add to it.
        return Collections.emptySet();
    }
}
