package app.database

import android.database.sqlite.SQLiteDatabase

/**
 * Access to one SQLiteDatabase, either for writing or for reading.
 */
interface DatabaseProvider {
    fun openWritable(): SQLiteDatabase

    fun openReadable(): SQLiteDatabase

    /** The writable database, for batches run in one transaction. */
    fun getSqliteDatabase(): SQLiteDatabase = openWritable()
}

/** Property form of openReadable(). */
val DatabaseProvider.readableDatabase: SQLiteDatabase
    get() = openReadable()
