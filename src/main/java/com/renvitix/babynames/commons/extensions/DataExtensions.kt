/*
 * Data-layer helpers: locale-independent case conversion, a suspend bridge from a single Firebase
 * Realtime Database read to a Result, and adapters that let Anko select queries parse rows with a
 * plain lambda.
 */
package com.renvitix.babynames.commons.extensions

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ValueEventListener
import com.renvitix.babynames.commons.domain.model.Result
import com.renvitix.babynames.commons.domain.model.failure
import com.renvitix.babynames.commons.domain.model.success
import org.jetbrains.anko.db.MapRowParser
import org.jetbrains.anko.db.SelectQueryBuilder
import java.util.Locale
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Locale.ROOT keeps the result the same in every device language; under a Turkish locale, "i"
 * would upper-case to a dotted capital.
 */
fun String.upperCase() = uppercase(Locale.ROOT)

fun String.lowerCase() = lowercase(Locale.ROOT)

/**
 * Reads the node once: its snapshot, or the database error when the read is refused.
 */
suspend fun DatabaseReference.awaitValue(): Result<DatabaseError, DataSnapshot> =
    suspendCoroutine { continuation ->
        addListenerForSingleValueEvent(object : ValueEventListener {
            // A single-value listener fires one of its two callbacks once, so the continuation is
            // resumed exactly once.
            override fun onDataChange(snapshot: DataSnapshot) = continuation.resume(success(snapshot))

            override fun onCancelled(error: DatabaseError) = continuation.resume(failure(error))
        })
    }

fun <T : Any> SelectQueryBuilder.parseList(parser: (Map<String, Any?>) -> T): List<T> =
    parseList(rowParser(parser))

fun <T : Any> SelectQueryBuilder.parseOpt(parser: (Map<String, Any?>) -> T): T? =
    parseOpt(rowParser(parser))

/**
 * Anko hands parseRow each row as a column-name-to-value map, which goes straight to the lambda;
 * parseOpt gives null when the query returns no row.
 */
private fun <T : Any> rowParser(parser: (Map<String, Any?>) -> T) = object : MapRowParser<T> {
    override fun parseRow(columns: Map<String, Any?>) = parser(columns)
}
