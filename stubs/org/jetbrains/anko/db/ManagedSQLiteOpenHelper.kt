// Stand-in for Anko SQLite (not served here): an SQLiteOpenHelper whose use { } runs code on the open database.
package org.jetbrains.anko.db

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * use { } opens the writable database (once; it is kept open) and runs [f] with it as receiver.
 * Calls are serialized by one lock per helper; a nested use { } on the same thread is allowed.
 */
abstract class ManagedSQLiteOpenHelper @JvmOverloads constructor(
    ctx: Context,
    name: String?,
    factory: SQLiteDatabase.CursorFactory? = null,
    version: Int = 1
) : SQLiteOpenHelper(ctx, name, factory, version) {

    private val lock = Any()

    /**
     * The database is never closed here, unlike Anko, which closes it after the outermost use { }.
     */
    fun <T> use(f: SQLiteDatabase.() -> T): T = synchronized(lock) {
        writableDatabase.f()
    }
}
