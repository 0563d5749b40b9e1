package com.linecorp.linelite.app.module.network.conninfo

import app.conninfo.ConnInfoStore
import app.conninfo.ServerEndpoint
import app.conninfo.ServerListHolder

/**
 * Fills the holder's cache for one network type from the stored connection info
 * (ConnInfoStore). The stored json keeps, under the server type's name, one array per network
 * type's name; each entry names "secure", "protocol", "host", "port" and "priority", for example
 * {"LEGY": {"WIFI": [{"secure": "TLS", "protocol": "H2", "host": "...", "port": 443, "priority": 1}]}}.
 * Nothing is cached when the json has no usable entry, so the holder falls back to its default list.
 */
class `ConnInfoServerList$fetch$3`(
    private val holder: ServerListHolder,
    private val networkType: NetworkType
) : () -> Unit {

    override fun invoke() {
        val json = ConnInfoStore.getJson() ?: return
        val entries = json.optJSONObject(holder.serverType.name)?.optJSONArray(networkType.name) ?: return
        val list = ArrayList<ServerEndpoint>()
        for (i in 0 until entries.length()) {
            val entry = entries.optJSONObject(i) ?: continue
            val host = entry.optString("host", "")
            if (host.isEmpty()) continue
            list.add(
                ServerEndpoint.create(
                    ConnInfoSecure.valueOf(entry.optString("secure", ConnInfoSecure.TLS.name)),
                    ConnInfoProtocol.valueOf(entry.optString("protocol", ConnInfoProtocol.HTTP.name)),
                    host,
                    entry.optInt("port", 443),
                    entry.optInt("priority", 1)
                )
            )
        }
        if (list.isEmpty()) return
        list.sortBy { it.priority }
        when (networkType) {
            NetworkType.MOBILE -> holder.mobileCache = list
            NetworkType.WIFI -> holder.wifiCache = list
        }
    }
}
