package com.renvitix.babynames.util2;

/**
 * Stateless factory, so one shared instance serves every lookup.
 */
final class b_2 implements com.google.firebase.components.h_2 {
    private static final b_2 a = new b_2();

    private b_2() {
    }

    public static com.google.firebase.components.h_2 b() {
        return a;
    }

    @Override
    public Object a(com.google.firebase.components.e_2 container) {
        // Builds the combined value from every f_2 in the container's set plus the d_2 singleton.
        return new c_2(container.d(f_2.class), d_2.a());
    }
}
