/*
 * Two tracking kinds, each carrying the lowercase string that getValue returns for it.
 */
package com.renvitix.babynames.tracking;

public enum AnalyticsKind {
    SCREEN("screen"),
    ACTION("action");

    private final String value;

    private AnalyticsKind( String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
