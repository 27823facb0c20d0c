package com.renvitix.babynames.util2;

import android.content.Context;

import com.google.firebase.components.q;

public class h_2 {

    public interface a<T> {
        String a(T t);
    }

    /**
     * Registers an f_2 whose version is known up front.
     */
    public static com.google.firebase.components.d_2<?> a(String name, String version) {
        return com.google.firebase.components.d_2.g(f_2.a(name, version), f_2.class);
    }

    /**
     * Registers an f_2 whose version is read from the Context through the extractor.
     */
    public static com.google.firebase.components.d_2<?> b(String name, a<Context> extractor) {
        com.google.firebase.components.d_2.b_2 h = com.google.firebase.components.d_2.h(f_2.class);
        h.b(q.i(Context.class));
        h.e(g_2.b(name, extractor));
        return h.c();
    }
}
