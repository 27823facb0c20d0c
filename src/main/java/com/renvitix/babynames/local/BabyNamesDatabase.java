package com.renvitix.babynames.local;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.renvitix.babynames.BabyNamesApp;

import k.b.a.c.c_2;
import k.b.a.c.k_2;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.TuplesKt;

public final class BabyNamesDatabase extends c_2 {
    public static final Companion Companion = new Companion();
    /**
     * One shared instance is built lazily on the first getInstance call, through DatabaseHolder,
     * using the application context.
     */
    private static final Lazy<BabyNamesDatabase> instance = LazyKt.lazy(DatabaseHolder.INSTANCE);

    public BabyNamesDatabase() {
        this(BabyNamesApp.Companion.getContext());
    }

    public BabyNamesDatabase(Context ctx) {
        // Version 2 must match the highest step handled in onUpgrade.
        super(ctx, "babyname.db", null, 2);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        k.b.a.c.b_2.a(db, "Favorite", true,
                TuplesKt.to("_id", k_2.a().a(k_2.b())),
                TuplesKt.to("parent", k_2.c()),
                TuplesKt.to("gender", k_2.a()),
                TuplesKt.to("babyName", k_2.c()),
                TuplesKt.to("meaning", k_2.c()),
                TuplesKt.to("origin", k_2.c()));
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Version 1 tables lack meaning and origin. Existing rows get '' in both, so reads see
        // empty strings, not null.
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
