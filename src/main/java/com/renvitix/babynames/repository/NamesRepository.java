/*
 * Contract for loading the name list for one gender and for recording likes keyed by gender, name
 * and country.
 */
package com.renvitix.babynames.repository;

import com.renvitix.babynames.app.data.entity.BabyNameEntity;
import com.renvitix.babynames.commons.domain.model.Gender;
import com.renvitix.babynames.commons.domain.model.Result;

import kotlin.coroutines.Continuation;

import java.util.List;

public interface NamesRepository {
    // Suspending call: the result is delivered through the continuation.
    public Object loadNames(Gender gender, Continuation<? super Result<? extends Exception, ? extends List<BabyNameEntity>>> continuation);

    /**
     * Like and unlike return nothing, so a caller has no result to confirm the change. Both take
     * the same gender, name and country key.
     */
    public void likeName(Gender gender, String name, String country);

    public void unlikeName(Gender gender, String name, String country);
}
