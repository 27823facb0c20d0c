package com.renvitix.babynames.util2;

import java.util.Collections;
import java.util.Set;

/**
 * Process-wide registry of f_2 pairs. Nothing registers into it in this app, so it stays empty.
 */
public class d_2 {
    private static final d_2 a = new d_2();

    private d_2() {
    }

    public static d_2 a() {
        return a;
    }

    /** The registered pairs: none. */
    public Set<f_2> b() {
        return Collections.emptySet();
    }
}
