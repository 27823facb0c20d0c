/*
 * Contract for a store of whole Favorite records: membership is tested by name, gender and origin,
 * while reads filter by parent and gender through a Kotlin continuation.
 */
package com.renvitix.babynames.choosenames.datasource;

import com.renvitix.babynames.commons.domain.model.Favorite;
import com.renvitix.babynames.commons.domain.model.Gender;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface FavoritesDataSource {

    boolean exists(String name, Gender gender, String origin);

    long insert(Favorite favorite);

    void delete(Favorite favorite);

    Object getFavorites(String parent, Gender gender, Continuation<? super List<? extends Favorite>> continuation);
}
