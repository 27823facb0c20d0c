/*
 * Stores the user's favorite names in the local SQLite table "Favorite" using Anko query helpers.
 * Parent and baby name are matched case-insensitively by lower-casing both the column and the
 * argument. Gender is stored and matched as the enum ordinal in text form, so the order of the
 * Gender constants must stay fixed. Only getFavorites moves to the IO dispatcher; exists, insert
 * and delete run on the caller's thread.
 */
package com.renvitix.babynames.choosenames.datasource

import com.renvitix.babynames.local.BabyNamesDatabase
import com.renvitix.babynames.local.FavoriteMapper
import com.renvitix.babynames.app.data.entity.FavoriteMapEntity
import com.renvitix.babynames.commons.domain.model.Favorite
import com.renvitix.babynames.commons.domain.model.Gender
import com.renvitix.babynames.commons.extensions.lowerCase
import com.renvitix.babynames.commons.extensions.parseList
import com.renvitix.babynames.commons.extensions.parseOpt
import com.renvitix.babynames.util2.toVarargArray
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.jetbrains.anko.db.insert
import org.jetbrains.anko.db.select

class SqliteFavoritesDataSource(
    private val dbHelper: BabyNamesDatabase = BabyNamesDatabase.getInstance(),
    private val dataMapper: FavoriteMapper = FavoriteMapper()
) : FavoritesDataSource {

    override suspend fun getFavorites(parent: String, gender: Gender): List<Favorite> {

        return withContext(Dispatchers.IO) {
            return@withContext dbHelper.use {

                val query = select("Favorite").whereSimple(
                    "LOWER(parent) = ? AND gender = ?",
                    parent.lowerCase(),
                    gender.ordinal.toString()
                )

                // Each row's column map is copied into a new HashMap before being wrapped, so the
                // entity does not hold the parser's own map.
                query.parseList { FavoriteMapEntity(HashMap(it)) }
            }
        }
    }

    override fun exists(parent: String, gender: Gender, name: String): Boolean {
        return dbHelper.use {

            val query = select("Favorite").whereSimple(
                "LOWER(parent) = ? AND gender = ? AND LOWER(babyName) = ?",
                parent.lowerCase(), gender.ordinal.toString(), name.lowerCase()
            )

            // parseOpt yields null when no row matches, which turns into false here.
            query.parseOpt { FavoriteMapEntity(HashMap(it)) } != null

        }
    }

    override fun insert(favorite: Favorite): Long {
        return dbHelper.use {
            // The favorite is turned into column/value pairs by the mapper and spread as varargs;
            // the returned Long is the insert result, the new row id or -1 if the insert failed.
            insert(
                "Favorite",
                *dataMapper.toMapEntity(favorite).map.toVarargArray()
            )
        }
    }

    override fun delete(favorite: Favorite) {
        dbHelper.use {
            // Gender is not part of this filter, so a favorite with the same parent and name is
            // deleted for every gender.
            this.delete(
                "Favorite",
                "LOWER(parent) = ? AND LOWER(babyName) = ?",
                arrayOf(favorite.parent.lowerCase(), favorite.babyName.lowerCase())
            )
        }
    }

}
