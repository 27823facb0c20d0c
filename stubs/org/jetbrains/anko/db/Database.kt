// Stand-in for Anko SQLite (not served here): createTable / insert / select helpers on SQLiteDatabase.
@file:JvmName("DatabaseKt")

package org.jetbrains.anko.db

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase

/**
 * Runs CREATE TABLE [IF NOT EXISTS] "tableName"("col" TYPE MODIFIERS, ...).
 * From Java: DatabaseKt.createTable(db, "T", true, TuplesKt.to("c", SqlTypesKt.getTEXT()), ...).
 */
fun SQLiteDatabase.createTable(
    tableName: String,
    ifNotExists: Boolean = false,
    vararg columns: Pair<String, SqlType>
) {
    val ifNot = if (ifNotExists) "IF NOT EXISTS " else ""
    val columnSql = columns.joinToString(", ") { (name, type) ->
        val modifier = type.modifier
        if (modifier == null) "${quote(name)} ${type.name}" else "${quote(name)} ${type.name} $modifier"
    }
    execSQL("CREATE TABLE $ifNot${quote(tableName)}($columnSql)")
}

/** Inserts one row; returns its row id, or -1 on failure (as SQLiteDatabase.insert does). */
fun SQLiteDatabase.insert(tableName: String, vararg values: Pair<String, Any?>): Long {
    val contentValues = ContentValues()
    // Values other than Int or String, even Long, throw ClassCastException; Anko also takes Long,
    // Double and ByteArray.
    for ((column, value) in values) {
        // The app inserts only text and whole numbers.
        if (value is Int) contentValues.put(column, value) else contentValues.put(column, value as String?)
    }
    return insert(tableName, null, contentValues)
}

/** Starts a query of all columns of [tableName]. */
fun SQLiteDatabase.select(tableName: String): SelectQueryBuilder = SelectQueryBuilder(this, tableName)

@JvmSynthetic
internal fun quote(identifier: String): String = "\"" + identifier.replace("\"", "\"\"") + "\""
