/*
 * Enumerates four name groupings, each carrying a string label.
 */
package com.renvitix.babynames.choosenames.datasource;

public enum NameCategory {
    BABY_NAMES("babyNames"),
    FEMALE("female"),
    MALE("male"),
    FAVORITES("favorites");

    private final String label;

    NameCategory(String label) {
        this.label = label;
    }

    /**
     * Returns the label rather than the constant name, so FEMALE prints as "female".
     */
    @Override
    public String toString() {
        return label;
    }
}
