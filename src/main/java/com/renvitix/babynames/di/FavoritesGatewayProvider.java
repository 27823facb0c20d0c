/*
 * Static entry point that builds a GetMatches over the given favorite repository through
 * AppModule. It throws if the result is null.
 */
package com.renvitix.babynames.di;

import com.renvitix.babynames.repository.FavoriteRepository;
import com.renvitix.babynames.matches.domain.use_case.GetMatches;

import dagger.internal.Preconditions;

public final class FavoritesGatewayProvider {
    public static GetMatches provideFavoritesGateway(FavoriteRepository favoritesRepository) {
        GetMatches getMatches = AppModule.INSTANCE.provideFavoritesGateway(favoritesRepository);
        Preconditions.checkNotNull(getMatches, "Cannot return null from a non-@Nullable @Provides method");
        return getMatches;
    }
}
