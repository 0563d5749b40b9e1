package app.conninfo

import app.store.wrap.Utf8StringStore
import com.linecorp.linelite.app.module.store.StoreManager

object ConnInfoStore {

    val store = Utf8StringStore(
        StoreManager.getInstance().getBinaryKeyValueStore(StoreManager.StoreType.CONN_INFO_V2)
    )

    var instance: x.c.a.b? = null

    val listeners = hashSetOf<ConnInfoListener>()

    /**
     * Loads from the store on the first call and returns null when nothing is stored.
     */
    fun getJson(): x.c.a.b? {
        if (instance == null) {
            // Going through update means listeners are invalidated on this first load too.
            store.get("data", null)?.let {
                update(x.c.a.b(x.c.a.d_2(it)))
            }
        }
        return instance
    }

    /**
     * The store is written before memory, so listeners only see json that has already been
     * persisted.
     */
    fun save(json: x.c.a.b, time: String, carrier: String) {
        store.run {
            set("data", json.toString())
            set("lastUpdateTime", time)
            set("carrierInfo", carrier)
        }
        update(json)
    }

    /**
     * instance is set before listeners run, so a reload triggered by invalidate reads the new
     * json.
     */
    fun update(json: x.c.a.b) {
        instance = json

        synchronized(listeners) {
            listeners.forEach { it.invalidate() }
        }
    }
}
