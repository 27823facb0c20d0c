package com.renvitix.babynames;

/**
 * Screen-level component whose only job is to hand out activity builders.
 */
public abstract class FragmentComponent implements e.a.b.a.b_2, e.a.b.b.b.a.a_2, e.a.c.a {
}
