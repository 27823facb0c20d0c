/*
 * Finds the baby names that both parents favorited for one gender. Each parent's favorites are
 * loaded from the repository and mapped to BabyName, and then parent 1's list is filtered down to
 * the names that also appear in parent 2's list.
 */
package com.renvitix.babynames.matches.domain.use_case

import com.renvitix.babynames.commons.domain.model.BabyName
import com.renvitix.babynames.commons.domain.model.Gender
import com.renvitix.babynames.repository.FavoriteRepository

class GetMatches(
    private val favoritesRepository: FavoriteRepository
) {
    suspend operator fun invoke(parent1: String, parent2: String, gender: Gender): List<BabyName> {
        val parent1names =
            loadFavorites(parent1, gender)
        val parent2names =
            loadFavorites(parent2, gender)
        val matches = ArrayList<BabyName>()
        //TODO optimize search
        for (parent1Name in parent1names) {
            // Compares by name only and keeps parent 1's entry and order; for example, [Ana, Leo]
            // and [Leo, Mia] give [Leo].
            if (parent2names.firstOrNull { it.name == parent1Name.name } != null) {
                matches.add(parent1Name)
            }
        }
        return matches
    }

    private suspend fun loadFavorites(
        user: String,
        gender: Gender
    ) = favoritesRepository
        .loadFavorites(user, gender)
        .map {
            BabyName(
                name = it.babyName,
                origin = it.origin,
                meaning = it.meaning
            )
        }
}
