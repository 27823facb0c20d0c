/*
 * Static entry point that passes the favorite and names repositories, in that order, to AppModule
 * and returns the resulting NameLikesUseCase. It throws with a fixed message if the result is
 * null.
 */
package com.renvitix.babynames.di;

import com.renvitix.babynames.repository.FavoriteRepository;
import com.renvitix.babynames.repository.NamesRepository;
import com.renvitix.babynames.choose_names.domain.use_case.NameLikesUseCase;

import dagger.internal.Preconditions;

public final class NameLikesUseCaseProvider {
    public static NameLikesUseCase provideNameLikesUseCase(FavoriteRepository favoritesRepository, NamesRepository namesRepository) {
        NameLikesUseCase useCase = AppModule.INSTANCE.provideNameLikesUseCase(favoritesRepository, namesRepository);
        Preconditions.checkNotNull(useCase, "Cannot return null from a non-@Nullable @Provides method");
        return useCase;
    }
}
