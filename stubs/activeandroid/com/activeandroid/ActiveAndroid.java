// Stand-in for ActiveAndroid, which Maven Central does not serve: opens the app's SQLite database.
package com.activeandroid;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public final class ActiveAndroid {

    private static SQLiteDatabase database;

    private ActiveAndroid() {
    }

    public static void initialize(Context context) {
        database = context.openOrCreateDatabase("Application.db", Context.MODE_PRIVATE, null);
    }

    /** The database, with the table of the given model created if it is not there yet. */
    static SQLiteDatabase open(Class<? extends Model> type) {
        database.execSQL(Model.createTable(type));
        return database;
    }
}
