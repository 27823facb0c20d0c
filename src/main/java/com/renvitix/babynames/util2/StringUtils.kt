package com.renvitix.babynames.util2

import java.text.Normalizer
import java.util.Locale

/**
 * \p{Mn} matches the nonspacing marks that NFD splits off, so "é" becomes "e" plus a mark.
 */
private val combiningMarks = Regex("\\p{Mn}+")

/**
 * Folds accents and case: "  Inés " gives "INES". Stored enum names and codes read back through
 * it match their constants, and names compare without accents or case.
 */
fun normalize(text: String): String =
    combiningMarks.replace(Normalizer.normalize(text.trim(), Normalizer.Form.NFD), "").uppercase(Locale.ROOT)
