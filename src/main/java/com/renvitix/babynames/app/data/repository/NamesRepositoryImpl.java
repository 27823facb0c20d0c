/*
 * Repository for baby names that forwards each call to a new data source from the names factory:
 * liking a name inserts a gender-name-country record, unliking deletes it, and loading passes the
 * coroutine continuation to the source's list query, whose Result holds either an Exception or the
 * list of BabyNameEntity records.
 */
package com.renvitix.babynames.app.data.repository;

import com.renvitix.babynames.app.data.entity.BabyNameEntity;
import com.renvitix.babynames.choosenames.datasource.NamesDataFactory;
import com.renvitix.babynames.repository.NamesRepository;
import com.renvitix.babynames.commons.domain.model.Gender;
import com.renvitix.babynames.commons.domain.model.Result;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class NamesRepositoryImpl implements NamesRepository {
    private final NamesDataFactory namesDataFactory;

    public NamesRepositoryImpl(NamesDataFactory namesDataFactory) {
        Intrinsics.checkNotNullParameter(namesDataFactory, "namesDataFactory");
        this.namesDataFactory = namesDataFactory;
    }

    @Override
    public void likeName(Gender gender, String name, String country) {
        Intrinsics.checkNotNullParameter(gender, "gender");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(country, "country");
        // Each like and unlike creates its own source, so no state is kept between calls here;
        // nulls are refused before the source is reached.
        this.namesDataFactory.create().insert(gender, name, country);
    }

    @Override
    public void unlikeName(Gender gender, String name, String country) {
        Intrinsics.checkNotNullParameter(gender, "gender");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(country, "country");
        this.namesDataFactory.create().delete(gender, name, country);
    }

    @Override
    public Object loadNames(Gender gender, Continuation<? super Result<? extends Exception, ? extends List<BabyNameEntity>>> continuation) {
        return this.namesDataFactory.create().getNamesList(gender, continuation);
    }
}
