/*
 * Value holder for one origin filter: the origin text, a count and a mutable selected flag.
 * Equality, hash code and the string form all use all three fields, so toggling selected changes
 * both equality and the hash.
 */
package com.renvitix.babynames.base.filter;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class OriginFilter {

    private final String origin;
    private final int count;
    /**
     * The only mutable field; changing it while the object is a key in a hash set or map leaves it
     * in the wrong bucket.
     */
    private boolean selected;

    public final String getOrigin() {
        return this.origin;
    }

    public final int getCount() {
        return this.count;
    }

    public final boolean isSelected() {
        return this.selected;
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }

    public OriginFilter(String origin, int count, boolean selected) {
        super();
        this.origin = origin;
        this.count = count;
        this.selected = selected;
    }

    // Default-arguments constructor: selected becomes true when bit 4 of the mask is set
    public OriginFilter(String origin, int count, boolean selected, int mask, DefaultConstructorMarker marker) {
        // Example: mask 4 or 5 yields selected true whatever was passed; mask 0 or 3 keeps the
        // passed value.
        this(origin, count, (mask & 4) != 0 ? true : selected);
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof OriginFilter) {
                OriginFilter filter = (OriginFilter)other;
                if (Intrinsics.areEqual(this.origin, filter.origin) && this.count == filter.count && this.selected == filter.selected) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        String origin = this.origin;
        // A null origin hashes as 0. Example: origin null, count 2, selected true gives
        // (0*31+2)*31+1 = 63.
        int result = (origin != null ? origin.hashCode() : 0) * 31 + this.count;
        return result * 31 + (this.selected ? 1 : 0);
    }

    public String toString() {
        return "OriginFilter(origin=" + this.origin + ", count=" + this.count + ", selected=" + this.selected + ")";
    }
}
