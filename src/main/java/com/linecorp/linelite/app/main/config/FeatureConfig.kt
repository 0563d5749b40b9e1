/*
 * Typed getters for feature flags and size limits, read from ServerConfigDao's configuration map.
 * Each getter falls back to a fixed default when the DAO returns null, for example when nothing is
 * cached or the key is absent. Boolean flags are true only when the server value is exactly "Y",
 * and they default to false.
 */
package com.linecorp.linelite.app.main.config

import com.linecorp.linelite.app.main.serverconfig.ServerConfigDao

object FeatureConfig {
    private val groupMaxSizeKey = "group.max_size"
    private val roomMaxSizeKey = "room.max_size"

    private val e2eeKey = "function.e2ee"
    private val voipE2eeKey = "function.voip.e2ee"
    private val unsendKey = "function.chatroom.message.unsend"
    private val unsendMarkKey = "function.chatroom.message.unsend.mark"
    private val unsendTimeLimitKey = "function.chatroom.message.unsend.timelimit"

    private val configDao = ServerConfigDao

    @JvmStatic
    val groupMaxSize: Int
        get() = configDao.getConfigurationInt(groupMaxSizeKey) ?: 200

    @JvmStatic
    val roomMaxSize: Int
        get() = configDao.getConfigurationInt(roomMaxSizeKey) ?: 100

    fun isE2eeEnabled(): Boolean {
        return configDao.getConfigurationBoolean(e2eeKey) ?: false
    }

    fun isVoipE2eeEnabled(): Boolean {
        return configDao.getConfigurationBoolean(voipE2eeKey) ?: false
    }

    fun isUnsendEnabled(): Boolean {
        return configDao.getConfigurationBoolean(unsendKey) ?: false
    }

    fun isUnsendMarkEnabled(): Boolean {
        return configDao.getConfigurationBoolean(unsendMarkKey) ?: false
    }

    /**
     * If the key is missing, the fallback is used as is; a server value is returned in whatever
     * unit it was sent.
     */
    fun getUnsendTimeLimit(): Long {
        // one day in milliseconds
        return configDao.getConfigurationLong(unsendTimeLimitKey) ?: 86400000L
    }
}
