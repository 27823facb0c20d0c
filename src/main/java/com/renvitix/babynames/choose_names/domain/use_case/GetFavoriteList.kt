/*
 * Callers invoke the use case like a function; invoke only forwards to a private helper that
 * queries the repository and maps its records, so the call must run inside a coroutine.
 */
package com.renvitix.babynames.choose_names.domain.use_case

import com.renvitix.babynames.commons.domain.model.FavoriteBabyName
import com.renvitix.babynames.commons.domain.model.Gender
import com.renvitix.babynames.local.FavoriteMapper
import com.renvitix.babynames.repository.FavoriteRepository

/**
 * Loads stored favorites for the given parent and gender, mapped into domain
 * FavoriteBabyName objects.
 */
class GetFavoriteList(private val favoritesRepository: FavoriteRepository) {
    suspend operator fun invoke(
        parent: String,
        selectedGender: Gender
    ): List<FavoriteBabyName> {
        return getFavorites(parent, selectedGender)
    }

    private suspend fun getFavorites(
        parent: String,
        selectedGender: Gender,
    ): List<FavoriteBabyName> {
        val favoriteMapper = FavoriteMapper()
        val favorites = favoritesRepository.loadFavorites(
            parent,
            selectedGender
        )
        // Each stored record maps to exactly one FavoriteBabyName in the repository's order, and
        // an empty load yields an empty list.
        return favorites.map { favorite -> favoriteMapper.toFavoriteBabyName(favorite) }
    }
}
