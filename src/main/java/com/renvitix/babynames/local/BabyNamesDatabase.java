/*
 * Opens the app's SQLite database through Anko's managed helper and shares one lazily built
 * instance across the app. The schema holds a single Favorite table; version 2 added the meaning
 * and origin columns, which onUpgrade adds to older files.
 */
package com.renvitix.babynames.local;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.renvitix.babynames.BabyNamesApp;

import org.jetbrains.anko.db.DatabaseKt;
import org.jetbrains.anko.db.ManagedSQLiteOpenHelper;
import org.jetbrains.anko.db.SqlTypesKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.TuplesKt;

public final class BabyNamesDatabase extends ManagedSQLiteOpenHelper {
    public static final Companion Companion = new Companion();
    /**
     * Built on the first getInstance call through DatabaseHolder; Kotlin's default lazy is
     * synchronized, so concurrent first calls still get one instance.
     */
    private static final Lazy<BabyNamesDatabase> instance = LazyKt.lazy(DatabaseHolder.INSTANCE);

    /**
     * Kotlin callers cannot reach the Companion field, which the nested class of the same name hides.
     */
    public static BabyNamesDatabase getInstance() {
        return instance.getValue();
    }

    public BabyNamesDatabase() {
        this(BabyNamesApp.companion.getInstance());
    }

    public BabyNamesDatabase(Context ctx) {
        // Raising the version number past 2 makes SQLite call onUpgrade on existing files, with
        // oldVersion set to the stored value.
        super(ctx, "babyname.db", null, 2);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        DatabaseKt.createTable(db, "Favorite", true,
                TuplesKt.to("_id", SqlTypesKt.getINTEGER().plus(SqlTypesKt.getPRIMARY_KEY())),
                TuplesKt.to("parent", SqlTypesKt.getTEXT()),
                TuplesKt.to("gender", SqlTypesKt.getINTEGER()),
                TuplesKt.to("babyName", SqlTypesKt.getTEXT()),
                TuplesKt.to("meaning", SqlTypesKt.getTEXT()),
                TuplesKt.to("origin", SqlTypesKt.getTEXT()));
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Files created at version 1 lack meaning and origin, so existing rows receive '' in both;
        // fresh installs get the columns from onCreate instead.
        if (oldVersion < 2) {
            db.execSQL("ALTER TABLE Favorite ADD COLUMN meaning TEXT DEFAULT ''");
            db.execSQL("ALTER TABLE Favorite ADD COLUMN origin TEXT DEFAULT ''");
        }
    }

    public static final class Companion {
        private Companion() {}

        public final BabyNamesDatabase getInstance() {
            return instance.getValue();
        }
    }
}
