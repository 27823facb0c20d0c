/*
 * Factory that returns a new SqliteFavoritesDataSource on every create call, typed as
 * FavoritesDataSource.
 */
package com.renvitix.babynames.choosenames.datasource;

public final class FavoriteLocalSource {

    public final FavoritesDataSource create() {
        return new SqliteFavoritesDataSource();
    }
}
