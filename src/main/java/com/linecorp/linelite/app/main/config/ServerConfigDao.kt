/*
 * Caches the server Configurations in memory and, as thrift bytes, in the J2ME_COMMON binary
 * store, together with an optional forced-update reason. Both are reloaded from the store the
 * first time the object is used. needUpdate is true when nothing is cached or a reason is pending.
 * ConfigRefreshTask reads that state, writes the refreshed data back and calls
 * clearForceUpdateReason. The typed getters read string values from configMap and return null when
 * there is no entry to read.
 */
package com.linecorp.linelite.app.main.config

import app.chat.api.thriftRead
import app.chat.api.parseIntegerOrNull
import app.chat.api.parseLongOrNull
import com.linecorp.linelite.app.module.base.executor.jobs.J2meHolder
import com.linecorp.linelite.app.module.base.log.LOG
import com.linecorp.linelite.app.module.store.StoreManager
import com.linecorp.linelite.app.module.store.api.BytesStore
import app.rpc.result.Configurations

/**
 * Keeps the server configurations and a pending forced-update reason in the common store,
 * and refreshes the configurations from the server when needed.
 */
object ServerConfigDao {
    internal val forceUpdateKey = "LineServerConfig.forceUpdate"
    internal val configurationsKey = "LineServerConfig.configurations"
    internal val logTag = "ServerConfigurationDao"

    internal val store: BytesStore
    /**
     * This stays null until a stored copy loads or a refresh succeeds; ConfigRefreshTask assigns
     * it directly.
     */
    var configuration: Configurations? = null
    private val refreshTask: Runnable

    /**
     * It is set by requestUpdate or from the store in init, and cleared only through
     * clearForceUpdateReason.
     */
    internal var forceUpdateReason: String? = null
        private set

    init {
        store = StoreManager.getInstance().getBinaryKeyValueStore(StoreManager.StoreType.J2ME_COMMON)
        // A missing or unreadable entry only logs, leaving configuration null so needUpdate
        // reports a first update.
        if (store.contains(configurationsKey)) {
            try {
                val `val` = Configurations()
                // fills the thrift object from the stored bytes
                thriftRead(`val`, store.get(configurationsKey))
                configuration = `val`
            } catch (e: Exception) {
                LOG.error(e, "ServerConfigurationDao.load() " + configurationsKey)
            }

        }

        if (store.contains(forceUpdateKey)) {
            try {
                val reasonBytes = store.get(forceUpdateKey)
                // Kotlin's String(ByteArray) decodes as UTF-8, which matches the toByteArray()
                // encoding used in requestUpdate.
                forceUpdateReason = String(reasonBytes)
            } catch (e: Exception) {
                LOG.error(e, "ServerConfigurationDao.load() " + forceUpdateKey)
            }

        }

        refreshTask = ConfigRefreshTask
    }

    fun clearForceUpdateReason() {
        forceUpdateReason = null
    }

    fun getDefaultRevision(): Long {
        return 0
    }

    /**
     * The reason is set in memory and in the store before scheduling, so needUpdate stays true
     * and a failed or unrun refresh is retried later.
     */
    fun requestUpdate(reason: String) {
        LOG.debug(logTag, "requestUpdateConfiguarations reason=$reason")

        forceUpdateReason = reason
        // Writing the reason to the store lets a restart before the refresh succeeds still report
        // needUpdate as true.
        store.put(forceUpdateKey, reason.toByteArray())

        // Each call submits the same task object; the task checks needUpdate itself before calling
        // the server.
        J2meHolder.getExecutor().execute(refreshTask)
    }

    fun runRefreshTask() {
        // This runs the refresh on the caller's thread, without the executor.
        refreshTask.run()
    }

    fun getConfigurationInt(key: String): Int? {
        if (configuration != null && configuration!!.configMap != null) {
            val map = configuration!!.configMap
            if (map.containsKey(key)) {
                // If the key is present, this returns the parser's result without logging. The log
                // and the null return below are reached only when there is no configuration, no
                // map, or no such key.
                return parseIntegerOrNull(map[key] as String, "ServerConfigurationDao.getConfigurationInt")
            }
        }
        logCacheEmpty("getConfigurationInt", key)
        return null
    }

    fun getConfigurationLong(key: String): Long? {
        if (configuration != null && configuration!!.configMap != null) {
            val map = configuration!!.configMap
            if (map.containsKey(key)) {
                return (map[key] as String).parseLongOrNull("ServerConfigurationDao.getConfigurationLong")
            }
        }
        logCacheEmpty("getConfigurationLong", key)
        return null
    }

    fun getConfigurationBoolean(key: String): Boolean? {
        if (configuration != null && configuration!!.configMap != null) {
            val map = configuration!!.configMap
            if (map.containsKey(key)) {
                // Only the exact string "Y" gives true; any other present value, such as "y",
                // gives false rather than null.
                return "Y" == map[key] as String
            }
        }
        logCacheEmpty("getConfigurationBoolean", key)
        return null
    }

    private fun logCacheEmpty(caller: String, key: String) {
        // The whole configuration object and its map go into the debug log together with the key
        // that was asked for.
        LOG.debug(logTag, caller
                + "() cache is empty. cache="
                + configuration
                + ", map="
                + (if (configuration == null)
            null
        else
            configuration!!.configMap)
                + ", key="
                + key)
    }

    fun needUpdate(): Boolean {
        // A missing cache is checked first, so a first update is reported even when a reason is
        // also pending.
        if (configuration == null) {
            LOG.debug(logTag, "needUpdate() true : first update")
            return true
        }
        if (forceUpdateReason != null) {
            LOG.debug(logTag, "needUpdate() true : forceUpdateRequested=" + forceUpdateReason!!)
            return true
        }
        return false
    }
}
