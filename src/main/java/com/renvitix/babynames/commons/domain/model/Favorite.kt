/*
 * Besides the name data, a favourite carries the parent and the gender it was chosen under.
 * FavoriteBabyNameMapper drops those two, keeping list order and duplicates, to give plain
 * BabyName values.
 */
package com.renvitix.babynames.commons.domain.model

/**
 * A stored favourite; gender is the ordinal of [Gender].
 */
interface Favorite {
    val parent: String
    val gender: Int
    val babyName: String
    val meaning: String
    val origin: String
}

data class FavoriteBabyName(
    override val parent: String,
    override val gender: Int,
    override val babyName: String,
    override val meaning: String,
    override val origin: String
) : Favorite

object FavoriteBabyNameMapper {
    fun toBabyNames(favorites: List<FavoriteBabyName>): List<BabyName> =
        favorites.map { BabyName(it.babyName, it.origin, it.meaning) }
}
