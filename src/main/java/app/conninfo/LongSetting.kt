/*
 * A numeric setting read from the connection-info JSON under key, cached as a string until the
 * store invalidates it.
 */
package app.conninfo

import com.linecorp.linelite.ui.android.runSafely
import app.chat.api.parseLongOr

class LongSetting(val key: String, val defaultValue: String): ConnInfoListener() {

    var cachedValue: String? = null

    override fun invalidate() {
        cachedValue = null
    }

    val longValue: Long
    get() {
        var value = cachedValue
        if (value == null) {
            // A missing key leaves cachedValue null, so the default is used and the store is
            // consulted again on the next read.
            runSafely { cachedValue = ConnInfoStore.getJson()?.takeIf { it.has(key) }?.optString(key) }
            value = cachedValue
            if (value == null) {
                value = defaultValue
            }
        }
        return value.parseLongOr(0)
    }

}
