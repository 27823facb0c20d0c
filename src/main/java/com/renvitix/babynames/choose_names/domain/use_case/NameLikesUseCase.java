/*
 * Records likes and unlikes of a baby name against the device's current country, and saves a
 * parent's favorite name. Like and unlike read the country from the default locale at call time
 * and pass gender, name and country straight to the names repository, so a locale change between
 * calls sends later calls under the new country. Saving a favorite builds a FavoriteBabyName and
 * hands it to the favorite repository. The class keeps no state beyond the two repositories given
 * to the constructor.
 */
package com.renvitix.babynames.choose_names.domain.use_case;

import com.renvitix.babynames.repository.FavoriteRepository;
import com.renvitix.babynames.repository.NamesRepository;
import com.renvitix.babynames.commons.domain.model.FavoriteBabyName;
import com.renvitix.babynames.commons.domain.model.Gender;

import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;

public final class NameLikesUseCase {
    private final FavoriteRepository favoriteRepository;
    private final NamesRepository namesRepository;

    public NameLikesUseCase(FavoriteRepository favoriteRepository, NamesRepository namesRepository) {
        Intrinsics.checkNotNullParameter(favoriteRepository, "favoriteRepository");
        Intrinsics.checkNotNullParameter(namesRepository, "namesRepository");
        this.favoriteRepository = favoriteRepository;
        this.namesRepository = namesRepository;
    }

    /**
     * Reads Locale.getDefault() on every call instead of caching it. The region code may be empty
     * when the default locale names no country, and that value is passed on unchanged.
     */
    private final String getCurrentCountryFromLocale() {
        Locale locale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(locale, "Locale.getDefault()");
        return locale.getCountry();
    }

    public final void likeName(Gender gender, String name) {
        Intrinsics.checkNotNullParameter(gender, "gender");
        Intrinsics.checkNotNullParameter(name, "name");
        String country = this.getCurrentCountryFromLocale();
        Intrinsics.checkNotNullExpressionValue(country, "getCurrentCountryFromLocale()");
        this.namesRepository.likeName(gender, name, country);
    }

    public final void unlikeName(Gender gender, String name) {
        Intrinsics.checkNotNullParameter(gender, "gender");
        Intrinsics.checkNotNullParameter(name, "name");
        String country = this.getCurrentCountryFromLocale();
        Intrinsics.checkNotNullExpressionValue(country, "getCurrentCountryFromLocale()");
        this.namesRepository.unlikeName(gender, name, country);
    }

    public final void saveFavorite(String parent, Gender gender, String name, String meaning, String origin) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(gender, "gender");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(meaning, "meaning");
        Intrinsics.checkNotNullParameter(origin, "origin");
        // Gender is stored by its enum ordinal, so reordering the Gender constants changes which
        // number new favorites carry.
        FavoriteBabyName favorite = new FavoriteBabyName(parent, gender.ordinal(), name, meaning, origin);
        this.favoriteRepository.saveFavorite(favorite);
    }
}
