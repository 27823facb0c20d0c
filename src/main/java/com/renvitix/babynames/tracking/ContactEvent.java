/*
 * Single tracking string for the contact screen's email-support action, read through getValue.
 */
package com.renvitix.babynames.tracking;

public enum ContactEvent {
    EMAIL_SUPPORT("contact_email_support");

    private final String value;

    private ContactEvent( String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
