package com.linecorp.linelite.app.module.network.conninfo

import app.conninfo.ConnInfoListener
import app.conninfo.ConnInfoStore

/**
 * One value of the stored connection info, by key, with the default used while none is stored.
 * The value read is cached until new connection info is stored.
 */
class ConnInfoSettingString(val key: String, val defaultValue: String) : ConnInfoListener() {

    @Volatile
    var cachedValue: String? = null

    override fun invalidate() {
        cachedValue = null
    }

    fun get(): String {
        cachedValue?.let { return it }
        val json = ConnInfoStore.getJson()
        val stored = if (json != null && json.has(key)) json.optString(key) else null
        cachedValue = stored
        return stored ?: defaultValue
    }
}
