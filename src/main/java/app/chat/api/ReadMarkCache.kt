/*
 * Keeps one read mark per member id in a concurrent map; putting a null mark does nothing, and a
 * repeated mid replaces the earlier mark.
 */
package app.chat.api

import java.util.concurrent.ConcurrentHashMap

class ReadMarkCache {
    val fullCache = ConcurrentHashMap<String, ReadMark>()

    fun getReadMark(mid: String): ReadMark? {
        return fullCache[mid]
    }

    fun getAllReadMarks() = fullCache.values.toList()

    fun putReadMark(readMark: ReadMark?) {
        readMark?.let {
            fullCache[it.mid] = it
        }
    }
}
