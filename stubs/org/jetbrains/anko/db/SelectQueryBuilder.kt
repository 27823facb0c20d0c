// Stand-in for Anko SQLite (not served here): a SELECT * query with an optional WHERE and row parsing.
package org.jetbrains.anko.db

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException

/**
 * Selects every column of one table. whereSimple's "?" placeholders are bound to [args] as
 * selection arguments (never pasted into the SQL). Each row is handed to the parser as a map
 * column -> value: Long for integers, Double for floats, String for text, ByteArray for blobs,
 * null for NULL.
 */
class SelectQueryBuilder(private val db: SQLiteDatabase, val tableName: String) {
    private var selection: String? = null
    private var selectionArgs: Array<String>? = null

    fun whereSimple(select: String, vararg args: String): SelectQueryBuilder {
        selection = select
        selectionArgs = arrayOf(*args)
        return this
    }

    fun <T : Any> parseList(parser: MapRowParser<T>): List<T> = query { cursor ->
        val rows = ArrayList<T>(cursor.count)
        while (cursor.moveToNext()) {
            rows.add(parser.parseRow(readRow(cursor)))
        }
        rows
    }

    /** The one row's parse, or null for no row; throws SQLiteException for more than one row. */
    fun <T : Any> parseOpt(parser: MapRowParser<T>): T? = query { cursor ->
        when (cursor.count) {
            0 -> null
            1 -> {
                cursor.moveToFirst()
                parser.parseRow(readRow(cursor))
            }
            else -> throw SQLiteException("parseOpt: the query on $tableName gave ${cursor.count} rows, not 0 or 1")
        }
    }

    private fun <R> query(f: (Cursor) -> R): R =
        db.query(quote(tableName), null, selection, selectionArgs, null, null, null).use(f)

    private fun readRow(cursor: Cursor): Map<String, Any?> {
        val row = LinkedHashMap<String, Any?>()
        for (i in 0 until cursor.columnCount) {
            row[cursor.getColumnName(i)] = when (cursor.getType(i)) {
                Cursor.FIELD_TYPE_NULL -> null
                Cursor.FIELD_TYPE_INTEGER -> cursor.getLong(i)
                Cursor.FIELD_TYPE_FLOAT -> cursor.getDouble(i)
                Cursor.FIELD_TYPE_STRING -> cursor.getString(i)
                Cursor.FIELD_TYPE_BLOB -> cursor.getBlob(i)
                else -> cursor.getString(i)
            }
        }
        return row
    }
}
