/*
 * Factory that returns a new FirebaseNamesDataSource on every create call, typed as
 * FavoriteDataSource.
 */
package com.renvitix.babynames.choosenames.datasource;

public final class NamesDataFactory {

    public final FavoriteDataSource create() {
        return new FirebaseNamesDataSource();
    }
}
