// Stand-in for Anko SQLite (not served here): turns one row (column -> value) into an object.
package org.jetbrains.anko.db

interface MapRowParser<out T : Any> {
    fun parseRow(columns: Map<String, Any?>): T
}
