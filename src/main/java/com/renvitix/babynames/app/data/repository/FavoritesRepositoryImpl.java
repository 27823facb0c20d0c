/*
 * Repository for favorite names that delegates to a data source obtained fresh from the
 * local-source factory on every call. Loading passes the coroutine continuation straight through,
 * so either the result or a suspension marker comes back as an Object; saving runs exists and then
 * delete or insert on one source instance.
 */
package com.renvitix.babynames.app.data.repository;

import com.renvitix.babynames.choosenames.datasource.FavoriteLocalSource;
import com.renvitix.babynames.choosenames.datasource.FavoritesDataSource;
import com.renvitix.babynames.repository.FavoriteRepository;
import com.renvitix.babynames.commons.domain.model.Favorite;
import com.renvitix.babynames.commons.domain.model.FavoriteBabyName;
import com.renvitix.babynames.commons.domain.model.Gender;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class FavoritesRepositoryImpl implements FavoriteRepository {
    private final FavoriteLocalSource favoritesDataFactory;

    public FavoritesRepositoryImpl(FavoriteLocalSource favoriteLocalSource) {
        Intrinsics.checkNotNullParameter(favoriteLocalSource, "favoritesDataFactory");
        this.favoritesDataFactory = favoriteLocalSource;
    }

    @Override
    public Object loadFavorites(String parent, Gender gender, Continuation<? super List<? extends Favorite>> continuation) {
        return this.favoritesDataFactory.create().getFavorites(parent, gender, continuation);
    }

    @Override
    public void saveFavorite(FavoriteBabyName favoriteBabyName) {
        // Saving is a toggle: an existing favorite for the same parent, gender and name is
        // removed, otherwise one is added.
        Intrinsics.checkNotNullParameter(favoriteBabyName, "favorite");
        FavoritesDataSource source = this.favoritesDataFactory.create();
        // The stored gender int is used as an index into Gender.values(), so it must be a valid
        // ordinal: 0 maps to the first declared Gender, and a value outside the range throws
        // ArrayIndexOutOfBoundsException.
        if (source.exists(favoriteBabyName.getParent(), Gender.values()[favoriteBabyName.getGender()], favoriteBabyName.getBabyName())) {
            source.delete(favoriteBabyName);
        } else {
            source.insert(favoriteBabyName);
        }
    }
}
