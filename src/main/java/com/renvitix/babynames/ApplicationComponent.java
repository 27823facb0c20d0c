package com.renvitix.babynames;

/**
 * Root component, created once per application.
 */
public abstract class ApplicationComponent implements AppInjector, e.a.b.b.b.b_2.c_2, e.a.c.a {
}
