/*
 * Failure or Success outcome; Nothing in the unused slot lets either case fit any Result<E, V>.
 */
package com.renvitix.babynames.commons.domain.model

sealed class Result<out E, out V> {
    data class Failure<out E>(val exception: E) : Result<E, Nothing>()
    data class Success<out V>(val value: V) : Result<Nothing, V>()
}

fun <E> failure(exception: E) = Result.Failure(exception)

fun <V> success(value: V) = Result.Success(value)
