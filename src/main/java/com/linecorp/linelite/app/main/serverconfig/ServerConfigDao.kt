/*
 * Keeps the server configuration in an in-memory field, backed by a binary key-value store that
 * the object's init reads once. requestUpdate records a reason both in memory and in the store,
 * then hands ConfigRefresher to a lazily created executor. runRefresh runs ConfigRefresher on the
 * caller's thread instead. needUpdate tells the refresher whether to fetch. The typed getters read
 * string values from configMap and return null when there is nothing to read.
 */
package com.linecorp.linelite.app.main.serverconfig

import app.chat.api.parseLongOrNull
import app.chat.api.thriftRead
import app.chat.api.parseIntegerOrNull
import com.linecorp.linelite.app.module.base.executor.ExecutorRegistry
import com.linecorp.linelite.app.module.base.log.LOG
import com.linecorp.linelite.app.module.store.StoreManager
import com.linecorp.linelite.app.module.store.StoreManager.StoreType
import app.rpc.result.Configurations

object ServerConfigDao {

    private const val TAG = "ServerConfigurationDao"

    /**
     * ConfigRefresher writes to this same store, through key and forceUpdateKey.
     */
    val store = StoreManager.getInstance().getBinaryKeyValueStore(StoreType.J2ME_COMMON)
    private val KEY_CONFIGURATIONS = "LineServerConfig.configurations"
    private val KEY_FORCE_UPDATE = "LineServerConfig.forceUpdate"

    // cache
    @JvmStatic
    var config: Configurations? = null

    /**
     * The reason is restored from the store at init, so a forced refresh requested before a
     * restart is still pending afterwards.
     */
    @JvmStatic
    var forceUpdateReason: String? = null
        private set

    private val refreshTask = ConfigRefresher
    /**
     * The executor is created only on the first requestUpdate, so a process that never requests an
     * update never builds it.
     */
    private val executor by lazy { ExecutorRegistry.create("J2me") }

    /**
     * If a stored value fails to decode, it is logged and config stays null. needUpdate then
     * reports true, so the next refresh fetches it again.
     */
    init {
        if (store.contains(KEY_CONFIGURATIONS)) {
            val configurations = Configurations()
            try {
                thriftRead(configurations, store.get(KEY_CONFIGURATIONS, null))
                config = configurations
            } catch (e: Exception) {
                LOG.logException(e, "ServerConfigurationDao.load() $KEY_CONFIGURATIONS")
            }
        }
        if (store.contains(KEY_FORCE_UPDATE)) {
            try {
                val bs = store.get(KEY_FORCE_UPDATE, null)
                forceUpdateReason = String(bs, Charsets.UTF_8)
            } catch (e: Exception) {
                LOG.logException(e, "ServerConfigurationDao.load() $KEY_FORCE_UPDATE")
            }
        }
    }

    val tag: String get() = TAG

    val key: String get() = KEY_CONFIGURATIONS

    val forceUpdateKey: String get() = KEY_FORCE_UPDATE

    val defaultRevision: Long get() = 0

    /**
     * The reason is stored before the task is queued, so a failed fetch leaves needUpdate true
     * until a later run succeeds.
     */
    fun requestUpdate(reason: String) {
        LOG.d(TAG, "requestUpdateConfiguarations reason=$reason")
        forceUpdateReason = reason
        store.put(KEY_FORCE_UPDATE, reason.toByteArray(Charsets.UTF_8))
        executor.execute(refreshTask)
    }

    fun runRefresh() {
        refreshTask.run()
    }

    fun clearForceUpdateReason() {
        forceUpdateReason = null
    }

    /**
     * This returns null when no config is cached, the map is missing, or the key is absent, and it
     * logs the miss. A present value is cast to String before parsing.
     */
    fun getConfigurationInt(keyName: String): Int? {
        config?.takeIf { it.configMap != null && it.configMap.containsKey(keyName) }?.let {
            return parseIntegerOrNull(it.configMap[keyName] as String, "ServerConfigurationDao.getConfigurationInt")
        }
        logCacheMiss("getConfigurationInt", keyName)
        return null
    }

    /**
     * The lookup follows the same path as getConfigurationInt, but parses the value as a Long.
     */
    fun getConfigurationLong(keyName: String): Long? {
        config?.takeIf { it.configMap != null && it.configMap.containsKey(keyName) }?.let {
            return (it.configMap[keyName] as String).parseLongOrNull("ServerConfigurationDao.getConfigurationLong")
        }
        logCacheMiss("getConfigurationLong", keyName)
        return null
    }

    /**
     * The match is exact and case-sensitive. "Y" gives true, "y" or "N" gives false, and an absent
     * key gives null.
     */
    fun getConfigurationBoolean(keyName: String): Boolean? {
        config?.takeIf { it.configMap != null && it.configMap.containsKey(keyName) }?.let {
            return "Y".equals(it.configMap[keyName] as String)
        }
        logCacheMiss("getConfigurationBoolean", keyName)
        return null
    }

    private fun logCacheMiss(methodName: String, key: String) {
        LOG.d(TAG, methodName + "() cache is empty. cache=" + config + ", map=" + (if (config == null) "null" else config!!.configMap) + ", key=" + key)
    }

    /**
     * This is true when nothing has been loaded or fetched yet, or when a force-update reason is
     * pending.
     */
    val needUpdate: Boolean
        get() {
            if (config == null) {
                LOG.d(TAG, "needUpdate() true : first update")
                return true
            }
            if (forceUpdateReason != null) {
                LOG.d(TAG, "needUpdate() true : forceUpdateRequested=" + forceUpdateReason)
                return true
            }
            return false
        }
}
