/*
 * Verbs attached to tracked events; CLICK also serves as the default action that AnalyticsEvent's
 * mask constructor substitutes.
 */
package com.renvitix.babynames.tracking;

public enum UserAction {
    CLICK("click"),
    ACCEPT("accept"),
    CANCEL("cancel"),
    FINISH("finish"),
    SHOW("show");

    private final String value;

    private UserAction( String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
