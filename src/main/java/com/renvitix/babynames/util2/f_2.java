package com.renvitix.babynames.util2;

import java.util.Objects;

/**
 * A library name and its version. Two pairs with the same name and version are equal, so a set
 * holds each pair once.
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

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof f_2)) {
            return false;
        }
        f_2 other = (f_2) o;
        return Objects.equals(this.a, other.a) && Objects.equals(this.b, other.b);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.a, this.b);
    }
}
