package com.renvitix.babynames.commons.domain.model

/**
 * The value is what the settings store; it is read back through normalize and valueOf.
 */
enum class ParentType(val value: String) {
    /**
     * Each value, upper-cased, must equal its constant's name for valueOf.
     */
    DAD("dad"),
    MOM("mom")
}
