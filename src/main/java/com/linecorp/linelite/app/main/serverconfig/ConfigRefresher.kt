/*
 * Fetches server configurations in the background and saves them, but only when ServerConfigDao
 * reports that an update is needed. ServerConfigDao schedules it through requestUpdate or runs it
 * through runRefresh. On success it writes the new data to ServerConfigDao's store and in-memory
 * cache, then clears the pending force-update reason. On failure it only logs, so the next run
 * tries again.
 */
package com.linecorp.linelite.app.main.serverconfig

import app.core.AppRuntime
import app.chat.api.thriftToBytes
import app.rpc.result.SyncType
import com.linecorp.linelite.app.main.account.AccountHelper
import com.linecorp.linelite.app.module.base.log.LOG
import com.linecorp.linelite.app.module.base.util.DebugUtil

/**
 * Fetches configurations only when ServerConfigDao.needUpdate is true. It runs on the background
 * executor or directly through runRefresh.
 */
internal object ConfigRefresher : Runnable {

    /**
     * This returns early when a config is already cached and no force reason is pending, so
     * repeated calls cost nothing.
     */
    override fun run() {
        if (!ServerConfigDao.needUpdate) {
            return
        }

        // When nothing is cached, defaultRevision supplies 0 as the revision.
        val revision = ServerConfigDao.config?.revision ?: ServerConfigDao.defaultRevision
        val usim = ""
        AppRuntime.lineAccountInfo
        val tel = AccountHelper.getMyMid()
        val locale = AppRuntime.deviceInfoProvider.getLocale()
        val carrierCode = AppRuntime.deviceInfoProvider.getCarrierCode()
        // "000000" means no carrier is known
        val carrier = if (carrierCode == "000000") "" else carrierCode

        try {
            LOG.d(ServerConfigDao.tag, "GetConfigurations() revision=$revision, usim=$usim, tel=$tel, locale=$locale, carrier=$carrier")
            val configurations = AppRuntime.thriftClientFactory.getClient().getConfigurations(revision, usim, tel, locale, carrier, SyncType.UNSPECIFIED)
            // Persisting comes first, then the force key is dropped, the cache is set and the
            // reason is cleared. After that, needUpdate turns false.
            ServerConfigDao.store.put(ServerConfigDao.key, configurations.thriftToBytes())
            ServerConfigDao.store.remove(ServerConfigDao.forceUpdateKey)
            ServerConfigDao.config = configurations
            DebugUtil.logConfigurations(configurations, "ServerConfigurationDao.refreshIfNeed updated. reason=" + ServerConfigDao.forceUpdateReason)
            ServerConfigDao.clearForceUpdateReason()
        } catch (e: Exception) {
            // If the call throws, neither the store nor the force key has been touched. The reason
            // survives, so a later run fetches again.
            LOG.logException(e, "ServerConfigurationDao.refreshIfNeed")
        }
    }
}
