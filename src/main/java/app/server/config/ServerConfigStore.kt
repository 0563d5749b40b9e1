/*
 * Holds the server configuration map in memory and in a binary key-value store, and refreshes it
 * on a serial background executor. When the object is first used, the saved configuration and any
 * pending forced-update reason are read back from the store. requestUpdate records a reason,
 * raises a sequence number and queues updateTask. The task fetches when nothing is cached or a
 * reason is pending, saves the result, and clears the reason only if no newer request came in
 * meanwhile.
 */
package app.server.config

import app.cache.api.KeyValueStore
import app.chat.api.thriftRead as readThriftFrom
import app.chat.api.serialize as thriftToBytes
import app.core.AppRuntime
import app.executor.ExecutorRegistry
import app.job.holder.KeepAliveJobHolder
import app.rpc.result.Configurations
import app.rpc.result.SyncType
import app.util.DebugLog
import com.linecorp.linelite.app.module.base.log.LOG
import com.linecorp.linelite.app.module.store.StoreManager

object ServerConfigStore {
    @JvmField
    var store: KeyValueStore = StoreManager.getInstance().getBinaryKeyValueStore(StoreManager.StoreType.J2ME_COMMON)
    @JvmField
    var serverConfig: Configurations? = null
    @JvmField
    var forceUpdateReason: String? = null
    @JvmField
    var updateTask: Runnable = ConfigRefreshTask

    init {
        if (store.contains(PREF_KEY)) {
            val configurations = Configurations()
            try {
                // If reading fails, the error is logged and serverConfig stays null, so the next
                // refresh fetches from revision 0.
                readThriftFrom(configurations, store.get(PREF_KEY, null))
                serverConfig = configurations
            } catch (e: Exception) {
                LOG.logFullException(e, "ServerConfigurationDao.load() $PREF_KEY")
            }
        }
        if (store.contains(PREF_KEY_FORCE_UPDATE)) {
            try {
                // A reason saved before the process ended is restored, so the next refresh still
                // forces an update.
                forceUpdateReason = String(store.get(PREF_KEY_FORCE_UPDATE, null), Charsets.UTF_8)
            } catch (e2: Exception) {
                LOG.logFullException(e2, "ServerConfigurationDao.load() $PREF_KEY_FORCE_UPDATE")
            }
        }
    }

    fun logCacheEmpty(method: String, key: String) {
        LOG.infoFormat("ServerConfigurationDao", "$method() cache is empty. cache=$serverConfig, map=${serverConfig?.configMap}, key=$key")
    }

    fun getConfigurationBoolean(key: String): Boolean? {
        serverConfig?.configMap?.containsKey(key)?.let { containsKey ->
            if (containsKey) {
                // Only "Y", in any letter case, reads as true, and any other stored value reads as
                // false. A missing key or an empty cache falls through to null.
                return "Y".equals(serverConfig!!.configMap[key]!!, ignoreCase = true)
            }
        }
        logCacheEmpty("getConfigurationBoolean", key)
        return null
    }

    fun getConfigurationInt(key: String): Int? {
        serverConfig?.configMap?.containsKey(key)?.let { containsKey ->
            if (containsKey) {
                val configValue = serverConfig!!.configMap[key]!!
                return try {
                    // A value that is not an integer is logged and returned as null, the same
                    // result as a missing key.
                    Integer.valueOf(configValue)
                } catch (e: NumberFormatException) {
                    LOG.logFullException(e, "val=$configValue, caller=ServerConfigurationDao.getConfigurationInt")
                    null
                }
            }
        }
        logCacheEmpty("getConfigurationInt", key)
        return null
    }

    fun requestUpdate(reason: String) {
        LOG.infoFormat(TAG, "requestUpdateConfigurations reason=$reason")
        synchronized(ServerConfigStore) {
            // Each request raises forceUpdateSeq under the object lock. The refresh task compares
            // the number after fetching to find out whether a newer request arrived during the
            // call.
            forceUpdateSeq++
            forceUpdateReason = reason
            if (reason != null) {
                store.put(PREF_KEY_FORCE_UPDATE, reason.toByteArray(Charsets.UTF_8))
            }
        }
        // The serial executor is created the first time it is needed, checking again under the
        // KeepAliveJobHolder class lock before creating it.
        if (KeepAliveJobHolder.jobManager == null) {
            synchronized(KeepAliveJobHolder::class.java) {
                if (KeepAliveJobHolder.jobManager == null) {
                    KeepAliveJobHolder.jobManager = ExecutorRegistry.createSerialExecutor("J2me")
                }
            }
        }
        KeepAliveJobHolder.jobManager.execute(updateTask)
    }

    private const val TAG = "ServerConfigurationDao"
    private const val PREF_KEY = "LineServerConfig.configurations"
    private const val PREF_KEY_FORCE_UPDATE = "LineServerConfig.forceUpdate"
    private var forceUpdateSeq = 0

    object ConfigRefreshTask : Runnable {
        override fun run() {
            // The sequence number is read before the fetch, so a request made while the fetch runs
            // changes it and keeps its reason for a later run.
            val requestedSeq = synchronized(ServerConfigStore) { forceUpdateSeq }
            var shouldUpdate = false
            if (serverConfig == null) {
                shouldUpdate = true
                LOG.infoFormat(TAG, "needUpdate() true : first update")
            } else if (forceUpdateReason == null) {
                shouldUpdate = false
            } else {
                LOG.infoFormat(TAG, "needUpdate() true : forceUpdateRequested=${forceUpdateReason!!}")
                shouldUpdate = true
            }
            if (shouldUpdate) {
                val config = serverConfig
                val revision = if (config != null) config.revision else 0L
                val telephoneCode = AppRuntime.deviceInfoProvider.getSimCountry()
                val locale = AppRuntime.deviceInfoProvider.getLocale()
                var carrierCode = AppRuntime.deviceInfoProvider.getCarrierCode()
                if (carrierCode == "000000") {
                    carrierCode = ""
                }
                try {
                    LOG.infoFormat(TAG, "GetConfigurations() revision=$revision, usim=, tel=$telephoneCode, locale=$locale, carrier=$carrierCode")
                    val result = AppRuntime.thriftClientFactory.getClient().getConfigurations(revision, "", telephoneCode, locale, carrierCode, SyncType.UNSPECIFIED)
                    // The result is stored before the in-memory copy changes. Any exception in
                    // this block is logged and leaves the reason in place.
                    store.put(PREF_KEY, thriftToBytes(result))
                    serverConfig = result
                    DebugLog.logConfigurations(result, "$TAG.refreshIfNeed updated. reason=$forceUpdateReason")
                    synchronized(ServerConfigStore) {
                        // For example, request A sets the sequence to 1 and the task reads 1. If
                        // request B sets it to 2 before the fetch ends, this check fails and B's
                        // reason stays for B's own queued run.
                        if (forceUpdateSeq == requestedSeq) {
                            store.remove(PREF_KEY_FORCE_UPDATE)
                            forceUpdateReason = null
                        }
                    }
                } catch (e: Exception) {
                    LOG.logFullException(e, "$TAG.refreshIfNeed")
                }
            }
        }
    }
}
