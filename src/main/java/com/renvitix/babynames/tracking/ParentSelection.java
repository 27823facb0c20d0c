/*
 * Tracking strings for picking dad or mom as first or second parent, plus two parents_go outcomes,
 * each read through getValue.
 */
package com.renvitix.babynames.tracking;

public enum ParentSelection {
    PARENT1_DAD("parent1_dad"),
    PARENT1_MOM("parent1_mom"),
    PARENT2_DAD("parent2_dad"),
    PARENT2_MOM("parent2_mom"),
    GO_OK("parents_go_ok"),
    GO_KO("parents_go_ko");

    private final String value;

    private ParentSelection( String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
