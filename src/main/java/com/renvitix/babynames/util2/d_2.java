package com.renvitix.babynames.util2;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Process-wide registry of f_2 pairs. Nothing registers into it in this app, so it stays empty.
 */
public class d_2 {
    private static final d_2 a = new d_2();

    private final Set<f_2> b = Collections.synchronizedSet(new LinkedHashSet<>());

    private d_2() {
    }

    public static d_2 a() {
        return a;
    }

    /**
     * A copy of the registered pairs in registration order, taken under the set's lock so callers
     * can iterate it safely.
     */
    public Set<f_2> b() {
        synchronized (this.b) {
            return Collections.unmodifiableSet(new LinkedHashSet<>(this.b));
        }
    }
}
