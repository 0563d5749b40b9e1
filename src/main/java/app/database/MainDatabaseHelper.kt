/*
 * Serves the unprefixed APP_MAIN database at schema version 1 through DatabaseProvider. Both open
 * calls delegate to SQLiteOpenHelper, and the empty create and upgrade hooks define no tables.
 */
package app.database

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

class MainDatabaseHelper(context: Context) :
    SQLiteOpenHelper(context, "APP_MAIN", null, 1), DatabaseProvider {

    override fun openWritable(): SQLiteDatabase {
        return writableDatabase
    }

    override fun openReadable(): SQLiteDatabase {
        return readableDatabase
    }

    override fun onCreate(db: SQLiteDatabase) {
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
    }
}
