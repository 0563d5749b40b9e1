/*
 * Gives DatabaseProvider access to an SQLite file named by the prefix followed by CHAT.db, at
 * schema version 1. onCreate and onUpgrade are empty, so this helper neither creates nor migrates
 * any table.
 */
package app.database

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

class ChatDatabaseHelper(context: Context, prefix: String) :
    SQLiteOpenHelper(context, prefix + "CHAT.db", null, 1), DatabaseProvider {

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
