/*
 * Immutable name record; as a data class it compares and hashes by all three fields.
 */
package com.renvitix.babynames.commons.domain.model

data class BabyName(val name: String, val origin: String, val meaning: String)
