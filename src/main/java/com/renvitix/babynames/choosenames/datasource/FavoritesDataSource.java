package com.renvitix.babynames.choosenames.datasource;

import com.renvitix.babynames.util.model.base.Favorite;
import com.renvitix.babynames.util.model.base.Gender;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface FavoritesDataSource {

    boolean exists(String name, Gender gender, String origin);

    long insert(Favorite favorite);

    void delete(Favorite favorite);

    /**
     * The list is delivered through continuation. The returned Object is either the result or a
     * suspension marker.
     */
    Object search(String query, Gender gender, Continuation<? super List<? extends Favorite>> continuation);
}
