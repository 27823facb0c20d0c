package com.renvitix.babynames.repository;

import com.renvitix.babynames.commons.domain.model.Favorite;
import com.renvitix.babynames.commons.domain.model.FavoriteBabyName;
import com.renvitix.babynames.commons.domain.model.Gender;

import kotlin.coroutines.Continuation;

import java.util.List;

/**
 * Favorites are stored and read per parent and gender.
 */
public interface FavoriteRepository {
    // Suspending call: the result is delivered through the continuation.
    public Object loadFavorites(String parent, Gender gender, Continuation<? super List<? extends Favorite>> continuation);

    /**
     * Returns nothing, so callers get no signal of success or failure from this call.
     */
    public void saveFavorite(FavoriteBabyName favorite);
}
