package com.renvitix.babynames.util2;

/**
 * Supplies one string, e.g. c_2's list of "name/version" pairs.
 */
public interface i_2 {
    String a();
}
