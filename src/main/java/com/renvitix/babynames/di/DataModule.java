/*
 * Shared factory, reached through INSTANCE, for the data layer: a favorite repository backed by a
 * FavoriteLocalSource, a names repository backed by a NamesDataFactory, and a NamesStore exposed
 * as Settings. Each call creates a fresh repository and a fresh source, so two calls never share a
 * data source unless the caller keeps and reuses one.
 */
package com.renvitix.babynames.di;

import android.content.Context;

import com.renvitix.babynames.choosenames.datasource.FavoriteLocalSource;
import com.renvitix.babynames.choosenames.datasource.NamesDataFactory;
import com.renvitix.babynames.app.data.repository.FavoritesRepositoryImpl;
import com.renvitix.babynames.app.data.repository.NamesRepositoryImpl;
import com.renvitix.babynames.repository.FavoriteRepository;
import com.renvitix.babynames.repository.NamesRepository;
import com.renvitix.babynames.storage.NamesStore;
import com.renvitix.babynames.storage.Settings;

import kotlin.jvm.internal.Intrinsics;

public final class DataModule {
    public static final DataModule INSTANCE = new DataModule();

    private DataModule() {
    }

    public final FavoriteRepository provideFavoriteRepository() {
        return new FavoritesRepositoryImpl(new FavoriteLocalSource());
    }

    public final NamesRepository provideNamesRepository() {
        return new NamesRepositoryImpl(new NamesDataFactory());
    }

    public final Settings providePreferenceManager(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return new NamesStore(context);
    }
}
