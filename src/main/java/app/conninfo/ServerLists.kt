/*
 * Builds one ServerListHolder per server type as companion values, each with a fixed default
 * endpoint list. Every host comes from LineHost and is read once, when the companion is first
 * initialised, so later host changes do not reach these lists. Creating each holder also registers
 * it as a ConnInfoStore listener. LEGY gets two hosts with three endpoints each, and OBS and the
 * four CDN types get one TLS HTTP endpoint each.
 */
package app.conninfo

import com.linecorp.linelite.app.main.LineHost
import com.linecorp.linelite.app.module.network.conninfo.ConnInfoProtocol.H2
import com.linecorp.linelite.app.module.network.conninfo.ConnInfoProtocol.HTTP
import com.linecorp.linelite.app.module.network.conninfo.ConnInfoProtocol.SPDY
import com.linecorp.linelite.app.module.network.conninfo.ConnInfoSecure.ENC
import com.linecorp.linelite.app.module.network.conninfo.ConnInfoSecure.TLS
import com.linecorp.linelite.app.module.network.conninfo.ConnInfoServerType.CDN_OBS
import com.linecorp.linelite.app.module.network.conninfo.ConnInfoServerType.CDN_PROFILE
import com.linecorp.linelite.app.module.network.conninfo.ConnInfoServerType.CDN_SHOP
import com.linecorp.linelite.app.module.network.conninfo.ConnInfoServerType.CDN_STICKER
import com.linecorp.linelite.app.module.network.conninfo.ConnInfoServerType.LEGY
import com.linecorp.linelite.app.module.network.conninfo.ConnInfoServerType.OBS

class ServerLists {
    companion object {
        /**
         * secure1/protocol1 are TLS/H2, protocol2 is SPDY and secure2 is ENC, so each host yields
         * TLS-H2, TLS-SPDY and ENC-SPDY.
         */
        val legyServers = run {
            val secure1 = TLS
            val protocol1 = H2
            val host1 = LineHost.LEGY_GSLB.get()
            val protocol2 = SPDY
            val secure2 = ENC
            val host2 = LineHost.LEGY_JP.get()
            // All six endpoints use port 443, and priorities repeat across the hosts: host1 gets
            // 1, 2, 3 and host2 gets 1, 2, 3 again.
            ServerListHolder(LEGY, arrayListOf(
                ServerEndpoint.create(secure1, protocol1, host1, 443, 1),
                ServerEndpoint.create(secure1, protocol2, host1, 443, 2),
                ServerEndpoint.create(secure2, protocol2, host1, 443, 3),
                ServerEndpoint.create(secure1, protocol1, host2, 443, 1),
                ServerEndpoint.create(secure1, protocol2, host2, 443, 2),
                ServerEndpoint.create(secure2, protocol2, host2, 443, 3)
            ))
        }
        /**
         * The LEGY endpoints to connect to, as the holder serves them: the dev host when one is
         * set, else the list for the current network.
         */
        fun legyServerList(): ArrayList<ServerEndpoint> = legyServers.servers

        /**
         * The OBS holder and the CDN holders below follow one shape: a single TLS HTTP endpoint on
         * port 443 with priority 1.
         */
        val obsServers = run {
            val secure1 = TLS
            val protocol1 = HTTP
            val host1 = LineHost.OBS.get()
            ServerListHolder(OBS, arrayListOf(
                ServerEndpoint.create(secure1, protocol1, host1, 443, 1)
            ))
        }
        /**
         * For these CDN types, the OBS dev host in ServerListHolder still overrides this default.
         */
        val cdnObsServers = run {
            val secure1 = TLS
            val protocol1 = HTTP
            val host1 =  LineHost.CDN_OBS.get()
            ServerListHolder(CDN_OBS, arrayListOf(
                    ServerEndpoint.create(secure1, protocol1, host1, 443, 1)
            ))
        }
        val cdnProfileServers = run {
            val secure1 = TLS
            val protocol1 = HTTP
            val host1 = LineHost.CDN_PROFILE.get()
            ServerListHolder(CDN_PROFILE, arrayListOf(
                ServerEndpoint.create(secure1, protocol1, host1, 443, 1)
            ))
        }
        val cdnStickerServers = run {
            val secure1 = TLS
            val protocol1 = HTTP
            val host1 = LineHost.CDN_STICKER.get()
            ServerListHolder(CDN_STICKER, arrayListOf(
                ServerEndpoint.create(secure1, protocol1, host1, 443, 1)
            ))
        }
        /**
         * The last holder, like the others, is registered as a listener as soon as the companion
         * is initialised.
         */
        val cdnShopServers = run {
            val secure1 = TLS
            val protocol1 = HTTP
            val host1 = LineHost.CDN_SHOP.get()
            ServerListHolder(CDN_SHOP, arrayListOf(
                ServerEndpoint.create(secure1, protocol1, host1, 443, 1)
            ))
        }
    }

}
