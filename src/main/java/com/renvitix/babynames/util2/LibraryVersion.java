package com.renvitix.babynames.util2;

/**
 * A library name and its version.
 */
public final class LibraryVersion {
    private final String libraryName;
    private final String version;

    /**
     * Private, so instances come only from create.
     */
    private LibraryVersion(String name, String version) {
        this.libraryName = name;
        this.version = version;
    }

    /**
     * Neither argument is checked; a null prints as "null" in the user agent.
     */
    public static LibraryVersion create(String name, String version) {
        return new LibraryVersion(name, version);
    }

    /** The library name. */
    public String getLibraryName() {
        return this.libraryName;
    }

    /** The library version. */
    public String getVersion() {
        return this.version;
    }
}
