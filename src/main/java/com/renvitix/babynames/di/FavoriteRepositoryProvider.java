/*
 * Static entry point returning DataModule's favorite repository, turning a null result into an
 * exception with a fixed message.
 */
package com.renvitix.babynames.di;

import com.renvitix.babynames.repository.FavoriteRepository;

import dagger.internal.Preconditions;

public final class FavoriteRepositoryProvider {
    public static FavoriteRepository provideFavoriteRepository() {
        FavoriteRepository repository = DataModule.INSTANCE.provideFavoriteRepository();
        Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
        return repository;
    }
}
