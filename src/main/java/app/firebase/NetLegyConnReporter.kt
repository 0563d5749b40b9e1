/*
 * Runnable that logs a net_legy_conn analytics event with the LEGY protocol before and after a
 * connection change, and adds the device ABI list to the first event only.
 */
package app.firebase

import android.os.Build
import android.os.Bundle
import app.chat.tabs.DevSetting
import app.legy.LegyClient
import app.util.StringUtil
import com.linecorp.linelite.app.module.base.log.LOG

class NetLegyConnReporter(private val liteAnalytics: AnalyticsTracker, private val prev: LegyClient?, private val now: LegyClient): Runnable {
    override fun run() {
        // A null prev renders as "null" in the template, so a first connection gives "null -> "
        // followed by the new protocol.
        val conn = "${this.prev?.getServerInfo()?.protocolSecure} -> ${this.now.getServerInfo().protocolSecure}"
        val proto = this.now.getServerInfo().protocolSecure
        LOG.log(LOG.LEVEL.INFO, "XXX FirebaseAnalytics.requestSendLegyConnect() net_legy_conn $proto $conn")
        val analytics = liteAnalytics.liteAnalytics
        val bundle = Bundle()
        bundle.putString("protocol", proto)
        bundle.putString("conn", conn)
        // the ABI list is sent only once
        val once = DevSetting.SENT_ABI
        if (!once.get()) {
            once.set(true)
            // Lollipop and later report every supported ABI joined by spaces, while older devices
            // report only the single CPU_ABI.
            bundle.putString("", if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) StringUtil.joinArray(Build.SUPPORTED_ABIS, " ") else Build.CPU_ABI)
        }
        analytics.logEvent("net_legy_conn", bundle)
    }
}
