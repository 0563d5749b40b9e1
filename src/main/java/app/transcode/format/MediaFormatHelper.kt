/*
 * Reads an integer key from a MediaFormat and gives the default when the key is missing or stored
 * as 0.
 */
package app.transcode.format

import android.media.MediaFormat

object MediaFormatHelper {
    fun getIntOrDefault(mediaFormat: MediaFormat, key: String, defaultVal: Int): Int {
        return try {
            val src = mediaFormat.getInteger(key)
            if (src == 0) defaultVal else src
        } catch (e: NullPointerException) {
            defaultVal
        }
    }
}
