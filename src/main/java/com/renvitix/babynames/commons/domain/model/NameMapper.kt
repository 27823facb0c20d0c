@file:JvmName("NameMapper")

package com.renvitix.babynames.commons.domain.model

import com.renvitix.babynames.domain.model.BabyNameLikable

/**
 * Every name starts unliked; the list screen marks the liked ones afterwards.
 */
fun List<BabyName>.map(): List<BabyNameLikable> = map { BabyNameLikable(it.name, it.origin, it.meaning, false) }
