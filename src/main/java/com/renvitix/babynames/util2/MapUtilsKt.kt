package com.renvitix.babynames.util2

// Turns the map into an array of pairs, e.g. for spreading into vararg parameters; null values are not allowed.
fun <K, V> Map<K, V?>.toVarargArray(): Array<Pair<K, V>> = map { Pair(it.key, it.value!!) }.toTypedArray()
