package com.renvitix.babynames.util2;

/**
 * A library name and its version.
 */
public final class f_2 {
    private final String a;
    private final String b;

    private f_2(String name, String version) {
        this.a = name;
        this.b = version;
    }

    public static f_2 a(String name, String version) {
        return new f_2(name, version);
    }

    /** The library name. */
    public String b() {
        return this.a;
    }

    /** The library version. */
    public String c() {
        return this.b;
    }
}
