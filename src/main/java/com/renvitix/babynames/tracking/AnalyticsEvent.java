/*
 * Immutable tracking event made of category, action, label and an optional numeric value, compared
 * and hashed over all four fields. The mask constructor fills in defaults bit by bit, and toString
 * yields only the label.
 */
package com.renvitix.babynames.tracking;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AnalyticsEvent {

    private final String category;
    private final String action;
    private final String label;
    private final Double value;

    public AnalyticsEvent(String category, String action, String label, Double value) {
        this.category = category;
        this.action = action;
        this.label = label;
        this.value = value;
    }

    // Bits set in mask select the defaults: 2 for action, 8 for value.
    public AnalyticsEvent(String category, String action, String label, Double value, int mask, DefaultConstructorMarker marker) {
        // Example: mask 8, as AnalyticsTracker passes it, keeps the given action and forces value
        // to null; mask 10 would also swap in the click action. Other bits have no effect.
        this(category, (mask & 2) != 0 ? UserAction.CLICK.getValue() : action, label, (mask & 8) != 0 ? null : value);
    }

    public final String getAction() {
        return this.action;
    }

    public final String getCategory() {
        return this.category;
    }

    public final Double getValue() {
        return this.value;
    }

    @Override
    public String toString() {
        // Category, action and value are left out, so distinct events can print the same text.
        return this.label;
    }

    @Override
    public boolean equals( Object other) {
        if (this != other) {
            if (other instanceof AnalyticsEvent) {
                AnalyticsEvent otherEvent = (AnalyticsEvent)other;
                // Each field is compared with null equal only to null, so two events with null
                // labels and matching other fields count as equal.
                if (Intrinsics.areEqual(this.category, otherEvent.category) && Intrinsics.areEqual(this.action, otherEvent.action) && Intrinsics.areEqual(this.label, otherEvent.label) && Intrinsics.areEqual(this.value, otherEvent.value)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        String field = this.category;
        int valueHash = 0;
        int categoryHash;
        if (field != null) {
            categoryHash = field.hashCode();
        } else {
            categoryHash = 0;
        }

        field = this.action;
        int actionHash;
        if (field != null) {
            actionHash = field.hashCode();
        } else {
            actionHash = 0;
        }

        field = this.label;
        int labelHash;
        if (field != null) {
            labelHash = field.hashCode();
        } else {
            labelHash = 0;
        }

        Double eventValue = this.value;
        if (eventValue != null) {
            valueHash = eventValue.hashCode();
        }

        // Folds the fields in order with multiplier 31, each null counting as 0 and overflow
        // wrapping, which stays consistent with equals so equal events hash the same.
        return ((categoryHash * 31 + actionHash) * 31 + labelHash) * 31 + valueHash;
    }
}
