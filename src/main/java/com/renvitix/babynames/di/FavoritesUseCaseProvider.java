/*
 * Static entry point that wraps the given favorite repository in a GetFavoriteList through
 * AppModule. It rejects a null result with an exception before returning.
 */
package com.renvitix.babynames.di;

import com.renvitix.babynames.repository.FavoriteRepository;
import com.renvitix.babynames.choose_names.domain.use_case.GetFavoriteList;

import dagger.internal.Preconditions;

public final class FavoritesUseCaseProvider {
    public static GetFavoriteList provideFavoritesUseCase(FavoriteRepository favoritesRepository) {
        GetFavoriteList useCase = AppModule.INSTANCE.provideFavoritesUseCase(favoritesRepository);
        Preconditions.checkNotNull(useCase, "Cannot return null from a non-@Nullable @Provides method");
        return useCase;
    }
}
