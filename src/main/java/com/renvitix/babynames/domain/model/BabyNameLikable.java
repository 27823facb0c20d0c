/*
 * Value holder for a name with its origin and meaning, plus a mutable liked flag that callers
 * change through setLiked. Equality and hashing cover all four fields, including the flag.
 */
package com.renvitix.babynames.domain.model;

import kotlin.jvm.internal.Intrinsics;

public final class BabyNameLikable {
    private final String name;
    private final String origin;
    private final String meaning;
    /**
     * The only mutable field. Because equals and hashCode read it, flipping it changes how the
     * object compares and hashes, so an instance stored in a hash-based set or map key can no
     * longer be found after setLiked.
     */
    private boolean liked;

    public BabyNameLikable(String name, String origin, String meaning, boolean liked) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(origin, "origin");
        Intrinsics.checkNotNullParameter(meaning, "meaning");
        this.name = name;
        this.origin = origin;
        this.meaning = meaning;
        this.liked = liked;
    }

    public final boolean isLiked() {
        return liked;
    }

    public final String getMeaning() {
        return meaning;
    }

    public final String getName() {
        return name;
    }

    public final String getOrigin() {
        return origin;
    }

    public final void setLiked(boolean liked) {
        this.liked = liked;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof BabyNameLikable) {
                BabyNameLikable that = (BabyNameLikable) other;
                if (Intrinsics.areEqual(this.name, that.name) && Intrinsics.areEqual(this.origin, that.origin) && Intrinsics.areEqual(this.meaning, that.meaning) && this.liked == that.liked) {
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
        String value = this.name;
        // Folds the fields as ((h(name)*31 + h(origin))*31 + h(meaning))*31 + flag, where flag is
        // 1 when liked and 0 otherwise. For example, two objects with equal strings have hashes
        // that differ by exactly 1 when only liked differs.
        int result = (value != null ? value.hashCode() : 0) * 31;
        value = this.origin;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.meaning;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        int likedHash = this.liked ? 1 : 0;
        if (likedHash != 0) {
            likedHash = 1;
        }

        return result + likedHash;
    }

    @Override
    public String toString() {
        return "BabyNameLikable(name=" + this.name + ", origin=" + this.origin + ", meaning=" + this.meaning + ", liked=" + this.liked + ")";
    }
}
