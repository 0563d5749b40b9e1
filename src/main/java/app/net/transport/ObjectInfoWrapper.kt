/*
 * Wraps an object-info JSON object and reads its size field, stored as a string, as a Long with 0
 * as the fallback.
 */
package app.net.transport

import org.json.JSONObject
import app.chat.api.parseLongOr

class ObjectInfoWrapper(@JvmField val objectInfo: JSONObject) {

    fun getSize(): Long {
        return objectInfo.optString("size").parseLongOr(0L)
    }

    override fun toString(): String {
        return "[ObjectInfo : ${this.objectInfo} ]"
    }
}
