/*
 * Keeps per-name favorite counters in Firebase Realtime Database and loads the name list for a
 * gender. insert and delete both go through updateFavoriteCount, which points at the name's node
 * under the BABY_NAMES category and the gender's category. It then runs a FavoriteCountTransaction
 * that raises or lowers the total counter and a per-country counter. getNamesList reads the whole
 * gender node on the IO dispatcher. It turns each child into a BabyNameEntity named after its key
 * and returns the list sorted by NameComparator.
 */
package com.renvitix.babynames.choosenames.datasource

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.MutableData
import com.google.firebase.database.Transaction
import com.renvitix.babynames.app.data.entity.BabyNameEntity
import com.renvitix.babynames.app.data.entity.FavoriteEntity
import com.renvitix.babynames.commons.domain.model.Gender
import com.renvitix.babynames.commons.domain.model.Result
import com.renvitix.babynames.commons.domain.model.failure
import com.renvitix.babynames.commons.domain.model.success
import com.renvitix.babynames.commons.extensions.awaitValue
import com.renvitix.babynames.commons.extensions.upperCase
import com.renvitix.babynames.logging.AppLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.text.Collator
import java.util.Collections

class FirebaseNamesDataSource : FavoriteDataSource {

    private fun updateFavoriteCount(
        gender: Gender,
        name: String,
        remove: Boolean,
        country: String
    ) {

        // The gender's text is upper-cased and must equal a NameCategory constant name, otherwise
        // valueOf throws IllegalArgumentException before any database call.
        val dbRef = FirebaseDatabase.getInstance().reference
            .child(NameCategory.BABY_NAMES.toString())
            .child(NameCategory.valueOf(gender.toString().upperCase()).toString())
            .child(name)

        // The transaction runs without being awaited; its outcome only reaches the log through
        // onComplete, so callers never learn whether the count changed.
        dbRef.runTransaction(FavoriteCountTransaction(country, remove))
    }

    private class FavoriteCountTransaction(
        private val country: String,
        private val remove: Boolean
    ) : Transaction.Handler {

        override fun onComplete(
            databaseError: DatabaseError?,
            committed: Boolean,
            snapshot: DataSnapshot?
        ) {
            if (databaseError != null) {
                AppLogger.logError(databaseError.toException(), "Error in onComplete")
            } else {
                AppLogger.logDebug("onComplete success")
            }
        }

        override fun doTransaction(mutableData: MutableData): Transaction.Result {
            // If the node has no readable value, getValue returns null, the block is skipped and
            // the data is committed unchanged.
            mutableData.getValue(FavoriteEntity::class.java)?.let { babyName ->

                var countryCounter = babyName.favorites[country.upperCase()] ?: 0

                if (remove) {
                    // Removal is clamped at zero: a favoriteCount of 0 stays 0, and a missing
                    // country counter goes 0 to -1 to 0 instead of going negative.
                    babyName.favoriteCount = Math.max(0, babyName.favoriteCount - 1)

                    babyName.favorites[country.upperCase()] = Math.max(0, --countryCounter)

                } else {
                    babyName.favoriteCount = babyName.favoriteCount + 1
                    // Adding has no clamp: a country counter of 2 becomes 3 and the total rises by
                    // one.
                    babyName.favorites[country.upperCase()] = ++countryCounter
                }

                // The whole entity is written back, so both counters are replaced in one atomic
                // write.
                mutableData.value = babyName
            }

            return Transaction.success(mutableData)
        }
    }

    override fun insert(gender: Gender, name: String, country: String) {
        updateFavoriteCount(gender, name, false, country)
    }

    override fun delete(gender: Gender, name: String, country: String) {
        updateFavoriteCount(gender, name, true, country)
    }


    override suspend fun getNamesList(gender: Gender): Result<Exception, List<BabyNameEntity>> {

        val dbRef = FirebaseDatabase.getInstance().reference
            .child(NameCategory.BABY_NAMES.toString())
            .child(NameCategory.valueOf(gender.toString().upperCase()).toString())

        return withContext(Dispatchers.IO) {

            val result = dbRef.awaitValue()

            when (result) {
                is Result.Failure -> {

                    // Failures are rethrown as the database exception, reported to Crashlytics and
                    // logged, then returned as a failure rather than thrown.
                    val error = (result.exception as DatabaseError).toException()

                    FirebaseCrashlytics.getInstance().recordException(error)
                    AppLogger.logError(error, "Error on getNamesList")

                    failure(error)
                }
                is Result.Success -> {

                    // Children that cannot be mapped to BabyNameEntity are dropped; the node key
                    // becomes the name, or an empty string if the key is null.
                    val list = (result.value as DataSnapshot).children.mapNotNull {
                        it.getValue(BabyNameEntity::class.java)?.apply {
                            name = it.key ?: ""
                        }
                    }.toMutableList()

                    Collections.sort(list, NameComparator)

                    success(list)
                }
            }
        }
    }

    private object NameComparator : Comparator<BabyNameEntity> {

        override fun compare(p1: BabyNameEntity, p2: BabyNameEntity): Int {
            // A new collator is built for every comparison using the default locale; PRIMARY
            // strength also ignores accent differences, so names differing only by accent compare
            // as equal.
            val collator =
                Collator.getInstance().apply { strength = Collator.PRIMARY } //To ignore upper/lower case
            return collator.compare(p1.name, p2.name)
        }

    }

}
