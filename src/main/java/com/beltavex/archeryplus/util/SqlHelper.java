/*
 * Nests a non-static SQLiteOpenHelper subclass whose constructors pass the database name, cursor
 * factory, version and optional error handler straight to SQLiteOpenHelper.
 */
package com.beltavex.archeryplus.util;

import android.content.Context;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class SqlHelper {

    /**
     * Being an inner class, Helper can only be created through an enclosing SqlHelper instance;
     * onCreate and onUpgrade run no statements.
     */
    class Helper extends SQLiteOpenHelper {

        public Helper(Context context, String name,
                      SQLiteDatabase.CursorFactory factory, int version) {
            super(context, name, factory, version);
        }

        public Helper(Context context, String name,
                      SQLiteDatabase.CursorFactory factory, int version,
                      DatabaseErrorHandler errorHandler) {
            super(context, name, factory, version, errorHandler);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {

        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }

    }
}
