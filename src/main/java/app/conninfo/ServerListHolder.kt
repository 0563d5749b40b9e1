/*
 * Chooses the endpoint list for one server type. A dev-settings host wins first. Otherwise a cache
 * for the current network type is used when set, else the fixed default list. As a
 * ConnInfoListener, each holder registers with ConnInfoStore at construction, and clears both
 * caches whenever new connection info is stored.
 */
package app.conninfo

import com.linecorp.linelite.app.module.network.conninfo.ConnInfoProtocol.H2
import com.linecorp.linelite.app.module.network.conninfo.ConnInfoProtocol.HTTP
import com.linecorp.linelite.app.module.network.conninfo.ConnInfoProtocol.SPDY
import com.linecorp.linelite.app.module.network.conninfo.ConnInfoSecure.TLS
import com.linecorp.linelite.app.module.network.conninfo.ConnInfoServerType
import com.linecorp.linelite.app.module.network.conninfo.ConnInfoServerType.LEGY
import com.linecorp.linelite.app.module.network.conninfo.ConnInfoServerType.OBS
import com.linecorp.linelite.app.module.network.conninfo.NetworkType.MOBILE
import com.linecorp.linelite.app.module.network.conninfo.NetworkType.WIFI
import com.linecorp.linelite.ui.android.runSafely
import app.chat.tabs.DevSettings
import app.core.AppRuntime
import app.util.StringUtil

class ServerListHolder(
    val serverType: ConnInfoServerType,
    val defaultList: ArrayList<ServerEndpoint>
): ConnInfoListener() {

    /**
     * Per-network lists; while either is null, servers falls back to defaultList for that network
     * type.
     */
    var wifiCache: ArrayList<ServerEndpoint>? = null
    var mobileCache: ArrayList<ServerEndpoint>? = null


    val servers: ArrayList<ServerEndpoint>
    get() {
        // A host configured in the dev settings overrides the server list
        when (serverType) {
            // For LEGY, the override returns two TLS endpoints on port 443, both priority 1, H2
            // before SPDY; a new list is built on every call and the caches are skipped.
            LEGY -> {
                val devHost = DevSettings.conninfoDevHostLegy.get()
                if (!StringUtil.isEmpty(devHost)) {
                    return arrayListOf(
                        ServerEndpoint.create(TLS, H2, devHost, 443, 1),
                        ServerEndpoint.create(TLS, SPDY, devHost, 443, 1)
                    )
                }
            }
            // All OBS and CDN types share one dev host and get a single TLS HTTP endpoint on 443.
            OBS, ConnInfoServerType.CDN_STICKER, ConnInfoServerType.CDN_OBS, ConnInfoServerType.CDN_PROFILE, ConnInfoServerType.CDN_SHOP -> {
                val devHost = DevSettings.conninfoDevHostObs.get()
                if (!StringUtil.isEmpty(devHost)) {
                    return arrayListOf(
                        ServerEndpoint.create(TLS, HTTP, devHost, 443, 1)
                    )
                }
            }
            else -> {}
        }

        // isNetworkConnected returning false selects MOBILE and true selects WIFI; only this value
        // chooses which cache is read.
        val networkType =
            when (!AppRuntime.deviceInfoProvider.isNetworkConnected()) {
                    true -> MOBILE
                    false -> WIFI
                }

        // === is an identity check, which holds for enum constants.
        if (MOBILE === networkType && mobileCache != null) {
            return mobileCache!!
        }
        if (WIFI === networkType && wifiCache != null) {
            return wifiCache!!
        }

        // If the cache for networkType is still null after this call, defaultList is used.
        // Nothing in the app stores a server list for a network type yet, so no fetch fills them.

        if (MOBILE === networkType && mobileCache != null) {
            return mobileCache!!
        }
        if (WIFI === networkType && wifiCache != null) {
            return wifiCache!!
        }

        // The holder's own defaultList object is returned, not a copy.
        return defaultList
    }

    /**
     * Called from ConnInfoStore.update, so the next read of servers rechecks the caches from
     * scratch.
     */
    override fun invalidate() {
        wifiCache = null
        mobileCache = null
    }

}
