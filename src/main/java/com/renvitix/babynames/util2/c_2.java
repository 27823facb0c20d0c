package com.renvitix.babynames.util2;

import com.google.firebase.components.q;

import java.util.Iterator;
import java.util.Set;

public class c_2 implements i_2 {
    private final String a;
    private final d_2 b;

    c_2(Set<f_2> set, d_2 b) {
        this.a = d(set);
        this.b = b;
    }

    /**
     * Declares i_2 as depending on the full set of f_2 components, built through b_2.
     */
    public static com.google.firebase.components.d_2<i_2> b() {
        com.google.firebase.components.d_2.b_2 h = com.google.firebase.components.d_2.a(i_2.class);
        h.b(q.k(f_2.class));
        h.e(b_2.b());
        return h.c();
    }

    /**
     * Joins entries as "b/c" pairs separated by single spaces, e.g. two entries give "x/1 y/2"; an
     * empty set gives "".
     */
    private static String d(Set<f_2> set) {
        StringBuilder sb = new StringBuilder();
        Iterator<f_2> it = set.iterator();
        while (it.hasNext()) {
            f_2 next = it.next();
            sb.append(next.b());
            sb.append('/');
            sb.append(next.c());
            if (it.hasNext()) {
                sb.append(' ');
            }
        }
        return sb.toString();
    }

    @Override
    public String a() {
        // The d_2 set is read again on every call, so entries added after construction still show
        // up.
        if (this.b.b().isEmpty()) {
            return this.a;
        }
        // With a=x/1 and d_2 holding z/3 the result is "x/1 z/3".
        return this.a + " " + d(this.b.b());
    }
}
