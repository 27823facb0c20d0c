package com.renvitix.babynames.app.data.repository;

import com.renvitix.babynames.app.data.source.FavoriteLocalSource;
import com.renvitix.babynames.app.data.source.FavoritesDataSource;
import com.renvitix.babynames.repository.FavoriteRepository;
import com.renvitix.babynames.util.core.model.Favorite;
import com.renvitix.babynames.util.core.model.FavoriteBabyName;
import com.renvitix.babynames.util.core.model.Gender;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Asks the factory for a new data source on every call, so no source is held between calls.
 */
public final class FavoritesRepositoryImpl implements FavoriteRepository {
    private final FavoriteLocalSource favoritesDataFactory;

    public FavoritesRepositoryImpl(FavoriteLocalSource favoriteLocalSource) {
        Intrinsics.checkNotNullParameter(favoriteLocalSource, "favoritesDataFactory");
        this.favoritesDataFactory = favoriteLocalSource;
    }

    @Override
    public Object loadFavorites(String parent, Gender gender, Continuation<? super List<? extends Favorite>> continuation) {
        return this.favoritesDataFactory.create().loadFavorites(parent, gender, continuation);
    }

    @Override
    public void saveFavorite(FavoriteBabyName favoriteBabyName) {
        // Saving is an upsert: an existing favorite for the same parent, gender and name is
        // updated, otherwise one is added.
        Intrinsics.checkNotNullParameter(favoriteBabyName, "favorite");
        FavoritesDataSource source = this.favoritesDataFactory.create();
        // The int gender is used as an index into Gender.values(), so it must be 0 to count-1 or
        // this throws; reordering the enum changes what stored values mean.
        if (source.containsFavorite(favoriteBabyName.getParent(), Gender.values()[favoriteBabyName.getGender()], favoriteBabyName.getBabyName())) {
            source.updateFavorite(favoriteBabyName);
        } else {
            source.addFavorite(favoriteBabyName);
        }
    }
}
