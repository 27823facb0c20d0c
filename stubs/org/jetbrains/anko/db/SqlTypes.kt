// Stand-in for Anko SQLite (not served here): column types and modifiers for createTable.
@file:JvmName("SqlTypesKt")

package org.jetbrains.anko.db

/** A column type, e.g. INTEGER, with its modifiers, e.g. "PRIMARY KEY" (null when none). */
interface SqlType {
    val name: String
    val modifier: String?

    /** This type with [m] appended to its modifiers. */
    operator fun plus(m: SqlTypeModifier): SqlType
}

/** A column modifier such as PRIMARY_KEY. */
interface SqlTypeModifier {
    val modifier: String
}

private class SimpleSqlType(override val name: String, override val modifier: String? = null) : SqlType {
    override fun plus(m: SqlTypeModifier): SqlType =
        SimpleSqlType(name, if (modifier == null) m.modifier else "$modifier ${m.modifier}")
}

private class SimpleSqlTypeModifier(override val modifier: String) : SqlTypeModifier

val INTEGER: SqlType = SimpleSqlType("INTEGER")
val TEXT: SqlType = SimpleSqlType("TEXT")

val PRIMARY_KEY: SqlTypeModifier = SimpleSqlTypeModifier("PRIMARY KEY")
