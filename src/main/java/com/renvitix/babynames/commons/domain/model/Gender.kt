package com.renvitix.babynames.commons.domain.model

/**
 * The code travels in intent extras and is read back through normalize, which upper-cases it to
 * the constant's name.
 */
enum class Gender(val code: String) {
    /**
     * Keep this order: favourites store the ordinal, so reordering changes what stored values
     * mean.
     */
    FEMALE("female"),
    MALE("male")
}
