/*
 * Holds a favorited name record from Firebase Realtime Database: gender, meaning, origin, a
 * favorite count and a map of String keys to Integer values, with unknown stored properties
 * ignored. The string getters throw the Kotlin runtime's uninitialized-property exception while
 * their field is null, whereas the count defaults to 0 and the map starts empty rather than null.
 */
package com.renvitix.babynames.app.data.entity;

import com.google.firebase.database.IgnoreExtraProperties;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

@IgnoreExtraProperties
public final class FavoriteEntity {
    private int favoriteCount;
    public String gender;
    public String meaning;
    public String origin;
    /**
     * Starts as an empty map so getFavorites does not return null even when the stored record has
     * no favorites; the setter also refuses null.
     */
    private HashMap<String, Integer> favorites = new HashMap<>();

    public final int getFavoriteCount() {
        return this.favoriteCount;
    }

    /**
     * Returns the held map itself, so callers that modify it change this entity.
     */
    public final HashMap<String, Integer> getFavorites() {
        return this.favorites;
    }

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

    public final String getOrigin() {
        String origin = this.origin;
        if (origin != null) {
            return origin;
        }
        Intrinsics.throwUninitializedPropertyAccessException("origin");
        return null;
    }

    public final void setFavoriteCount(int favoriteCount) {
        this.favoriteCount = favoriteCount;
    }

    public final void setFavorites(HashMap<String, Integer> favorites) {
        Intrinsics.checkNotNullParameter(favorites, "<set-?>");
        this.favorites = favorites;
    }

    public final void setGender(String gender) {
        Intrinsics.checkNotNullParameter(gender, "<set-?>");
        this.gender = gender;
    }

    public final void setMeaning(String meaning) {
        Intrinsics.checkNotNullParameter(meaning, "<set-?>");
        this.meaning = meaning;
    }

    public final void setOrigin(String origin) {
        Intrinsics.checkNotNullParameter(origin, "<set-?>");
        this.origin = origin;
    }
}
