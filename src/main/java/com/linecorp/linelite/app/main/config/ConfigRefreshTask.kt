/*
 * Fetches the server configurations when ServerConfigDao.needUpdate() says an update is due, then
 * stores them and swaps them in. ServerConfigDao runs it through its executor after requestUpdate,
 * or directly through runRefreshTask. On success it writes the thrift bytes, removes the persisted
 * force-update key, replaces the in-memory configuration and then clears the in-memory reason. On
 * any exception none of those later steps run, so the reason stays set and the next run tries
 * again.
 */
package com.linecorp.linelite.app.main.config

import app.core.AppRuntime
import app.chat.api.thriftToBytes
import com.linecorp.linelite.app.main.AppComponents
import com.linecorp.linelite.app.main.account.AuthTokenProvider
import com.linecorp.linelite.app.module.base.log.LOG
import com.linecorp.linelite.app.module.base.util.DebugUtil

internal object ConfigRefreshTask : Runnable {
    override fun run() {
        // Skips the server call unless needUpdate asks for it.
        if (!ServerConfigDao.needUpdate()) {
            return
        }

        val configuration = ServerConfigDao.configuration
        // With nothing cached this sends revision 0, the value getDefaultRevision returns.
        val currentRevision = configuration?.revision ?: ServerConfigDao.getDefaultRevision()
        val countyCode = AuthTokenProvider.getCountryCode()
        val appComponents = AppComponents.getInstance()
        val chatSettings = appComponents.chatSettings
        val locale = chatSettings.language2

        val networkIdentity = chatSettings.networkType
        // A network type of exactly "000000" is sent as an empty carrier string; any other value
        // is passed through unchanged.
        val carrierConfiguration = if ("000000" == networkIdentity) "" else networkIdentity
        // Always empty here; it is sent as the second argument and logged as usim.
        val careerCode = ""

        try {
            LOG.debug(ServerConfigDao.logTag,
                    "GetConfigurations() revision=" + currentRevision
                            + ", usim=" + careerCode
                            + ", tel=" + countyCode
                            + ", locale=" + locale
                            + ", carrier=" + carrierConfiguration)
            val newConfiguration = AppRuntime.thriftClientFactory.talkService.getConfigurations(currentRevision, careerCode, countyCode, locale, carrierConfiguration)

            // stores the serialized thrift bytes
            ServerConfigDao.store.put(ServerConfigDao.configurationsKey, newConfiguration.thriftToBytes())
            // Removing the stored reason only after the bytes are written keeps ServerConfigDao's
            // init from reloading a reason that has already been served.
            ServerConfigDao.store.remove(ServerConfigDao.forceUpdateKey)

            ServerConfigDao.configuration = newConfiguration

            DebugUtil.logConfigurations(newConfiguration, "ServerConfigurationDao.refreshIfNeed updated. reason=" + ServerConfigDao.forceUpdateReason)
            // This runs after the new configuration is assigned, so needUpdate sees both the cache
            // and the cleared reason together.
            ServerConfigDao.clearForceUpdateReason()
        } catch (e: Exception) {
            // A failed fetch or store is logged and swallowed, so run never throws for these
            // errors.
            LOG.error(e, "ServerConfigurationDao.refreshIfNeed")
        }

    }
}
