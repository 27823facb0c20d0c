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
    require(columns.isNotEmpty()) { "createTable($tableName): no columns" }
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
    for ((column, value) in values) {
        when (value) {
            null -> contentValues.putNull(column)
            is String -> contentValues.put(column, value)
            is Int -> contentValues.put(column, value)
            is Long -> contentValues.put(column, value)
            is Short -> contentValues.put(column, value)
            is Byte -> contentValues.put(column, value)
            is Boolean -> contentValues.put(column, value)
            is Double -> contentValues.put(column, value)
            is Float -> contentValues.put(column, value)
            is ByteArray -> contentValues.put(column, value)
            else -> throw IllegalArgumentException(
                "insert($tableName): unsupported value type ${value.javaClass.name} for column $column"
            )
        }
    }
    return insert(tableName, null, contentValues)
}

/** Starts a query of all columns of [tableName]. */
fun SQLiteDatabase.select(tableName: String): SelectQueryBuilder = SelectQueryBuilder(this, tableName)

@JvmSynthetic
internal fun quote(identifier: String): String = "\"" + identifier.replace("\"", "\"\"") + "\""
