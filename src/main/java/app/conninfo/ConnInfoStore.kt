/*
 * Keeps the connection-info JSON in memory, reading it lazily from a UTF-8 string store and
 * writing new data back under fixed keys. Loading and saving both end in update, which swaps the
 * in-memory object and makes every registered listener drop its cached values.
 */
package app.conninfo

import org.json.JSONObject
import org.json.JSONTokener
import app.store.wrap.Utf8StringStore
import com.linecorp.linelite.app.module.store.StoreManager

object ConnInfoStore {

    val store = Utf8StringStore(
        StoreManager.getInstance().getBinaryKeyValueStore(StoreManager.StoreType.CONN_INFO_V2)
    )

    var instance: JSONObject? = null

    val listeners = hashSetOf<ConnInfoListener>()

    fun getJson(): JSONObject? {
        if (instance == null) {
            // With nothing stored, instance stays null, so each later call tries the read again.
            store.get("data", null)?.let {
                update(JSONObject(JSONTokener(it)))
            }
        }
        return instance
    }

    fun save(json: JSONObject, time: String, carrier: String) {
        store.run {
            put("data", json.toString())
            put("lastUpdateTime", time)
            put("carrierInfo", carrier)
        }
        update(json)
    }

    fun update(json: JSONObject) {
        instance = json

        synchronized(listeners) {
            listeners.forEach { it.invalidate() }
        }
    }
}
