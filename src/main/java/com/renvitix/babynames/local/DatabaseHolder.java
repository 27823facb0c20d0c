/*
 * Initializer for BabyNamesDatabase's lazy singleton: one shared zero-argument function object
 * whose invoke builds the database from the application context.
 */
package com.renvitix.babynames.local;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class DatabaseHolder extends Lambda<BabyNamesDatabase> implements Function0<BabyNamesDatabase> {
    public static final DatabaseHolder INSTANCE = new DatabaseHolder();

    DatabaseHolder() {
        super(0);
    }

    @Override
    public final BabyNamesDatabase invoke() {
        return new BabyNamesDatabase();
    }
}
