package app.database

import android.database.sqlite.SQLiteDatabase

/**
 * Access to one SQLiteDatabase, either for writing or for reading.
 */
interface DatabaseProvider {
    fun openWritable(): SQLiteDatabase

    fun openReadable(): SQLiteDatabase
}
