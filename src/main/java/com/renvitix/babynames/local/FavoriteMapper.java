/*
 * Copies a Favorite's five fields (parent, gender, baby name, meaning and origin) unchanged into
 * either a FavoriteMapEntity or a FavoriteBabyName.
 */
package com.renvitix.babynames.local;

import com.renvitix.babynames.app.data.entity.FavoriteMapEntity;
import com.renvitix.babynames.commons.domain.model.Favorite;
import com.renvitix.babynames.commons.domain.model.FavoriteBabyName;

public final class FavoriteMapper {

    public final FavoriteMapEntity toMapEntity(Favorite favorite) {
        // Arguments are positional, so reordering two String fields would still compile but swap
        // their values.
        return new FavoriteMapEntity(
                favorite.getParent(),
                favorite.getGender(),
                favorite.getBabyName(),
                favorite.getMeaning(),
                favorite.getOrigin());
    }

    public final FavoriteBabyName toFavoriteBabyName(Favorite sqliteFavorite) {
        return new FavoriteBabyName(
                sqliteFavorite.getParent(),
                sqliteFavorite.getGender(),
                sqliteFavorite.getBabyName(),
                sqliteFavorite.getMeaning(),
                sqliteFavorite.getOrigin());
    }
}
