/*
 * Holds one baby-name record as read from Firebase Realtime Database: the public fields are filled
 * by the database mapper, and stored properties with no matching field are ignored because of
 * @IgnoreExtraProperties. Each getter returns its field or, while that field is still null, throws
 * the Kotlin runtime's uninitialized-property exception naming it, so reads must come after the
 * record is populated. Setters reject null through the same runtime check.
 */
package com.renvitix.babynames.app.data.entity;

import com.google.firebase.database.IgnoreExtraProperties;

import kotlin.jvm.internal.Intrinsics;

@IgnoreExtraProperties
public final class BabyNameEntity {
    public String gender;
    public String meaning;
    public String name;
    public String origin;

    /**
     * Throws rather than returning null when gender was never set, for example when a stored
     * record lacks that key.
     */
    public final String getGender() {
        String gender = this.gender;
        if (gender != null) {
            return gender;
        }
        Intrinsics.throwUninitializedPropertyAccessException("gender");
        return null;
    }

    public final String getMeaning() {
        String meaning = this.meaning;
        if (meaning != null) {
            return meaning;
        }
        Intrinsics.throwUninitializedPropertyAccessException("meaning");
        return null;
    }

    public final String getName() {
        String name = this.name;
        if (name != null) {
            return name;
        }
        Intrinsics.throwUninitializedPropertyAccessException("name");
        return null;
    }

    public final String getOrigin() {
        String origin = this.origin;
        if (origin != null) {
            return origin;
        }
        Intrinsics.throwUninitializedPropertyAccessException("origin");
        return null;
    }

    public final void setGender(String gender) {
        Intrinsics.checkNotNullParameter(gender, "<set-?>");
        this.gender = gender;
    }

    public final void setMeaning(String meaning) {
        Intrinsics.checkNotNullParameter(meaning, "<set-?>");
        this.meaning = meaning;
    }

    public final void setName(String name) {
        Intrinsics.checkNotNullParameter(name, "<set-?>");
        this.name = name;
    }

    public final void setOrigin(String origin) {
        Intrinsics.checkNotNullParameter(origin, "<set-?>");
        this.origin = origin;
    }
}
