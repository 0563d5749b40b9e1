/*
 * Describes one picture by id, file path and modification time, built directly or from a
 * MediaStore cursor row.
 */
package app.image

import android.database.Cursor
import android.provider.BaseColumns
import android.provider.MediaStore
import java.util.Locale

class PhotoEntry(@JvmField val imageId: Long, @JvmField var path: String, var dateModified: Long) {

    companion object {
        @JvmStatic
        fun fromCursor(cursor: Cursor): PhotoEntry {
            // The cursor must be on a row holding the _ID, DATA and DATE_MODIFIED columns.
            val id = cursor.getLong(cursor.getColumnIndex(BaseColumns._ID))
            val path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA))
            val dateModified = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media.DATE_MODIFIED))
            return PhotoEntry(id, path, dateModified)

        }
    }


    /**
     * Prints the identity hash, since hashCode is not overridden here, and the path.
     */
    override fun toString(): String {
        return java.lang.String.format(
            Locale.ENGLISH, "PhotoEntry:%d path=%s",
            hashCode(), path
        )
    }
}
