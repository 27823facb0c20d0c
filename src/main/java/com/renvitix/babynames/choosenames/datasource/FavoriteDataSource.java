/*
 * Declares a favorites store whose writes are keyed by gender, parent and name.
 */
package com.renvitix.babynames.choosenames.datasource;

import com.renvitix.babynames.app.data.entity.BabyNameEntity;
import com.renvitix.babynames.commons.domain.model.Gender;
import com.renvitix.babynames.commons.domain.model.Result;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface FavoriteDataSource {

    void insert(Gender gender, String parent, String name);

    void delete(Gender gender, String parent, String name);

    /**
     * Kotlin suspend-style signature: the Result, holding either an exception or the entity list,
     * arrives through the continuation.
     */
    Object getNamesList(Gender gender,
            Continuation<? super Result<? extends Exception, ? extends List<BabyNameEntity>>> continuation);
}
