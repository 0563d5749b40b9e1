/*
 * Watches connectivity through a ConnectivityManager callback that start registers. On each newly
 * available network it queues a broadcast job built with a reference to this monitor. The listener
 * set is changed only under a lock on itself, and isWifiConnected queries the active network on
 * demand.
 */
package app.net.transport

import android.net.ConnectivityManager
import android.net.LinkProperties
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import app.job.JobExecutor
import app.ui.bitmap.UiUtil
import com.linecorp.linelite.app.main.LineApplication
import com.linecorp.linelite.app.module.base.log.LOG

class NetworkMonitor {

    val listeners = HashSet<NetworkAvailableListener>()
    val eventQueue = JobExecutor()

    fun start() {
        // Below Lollipop no callback is registered, so no broadcast is ever queued from here.
        if (UiUtil.isSdkAtLeastLollipop()) {
            val cm = LineApplication.getConnectivityManager()
            val request = NetworkRequest.Builder().build()

            cm.registerNetworkCallback(request, object : ConnectivityManager.NetworkCallback() {
                override fun onAvailable(network: Network) {
                    LOG.debug("@@@ [NetworkMonitor] onAvailable() network=" + network)
                    // The queue is cancelled before each submit, so a burst of availability events
                    // is meant to leave only the newest broadcast pending.
                    eventQueue.cancelAll()
                    eventQueue.submit(BroadcastNetworkStatusChanged(this@NetworkMonitor, "NetworkChangedBroadcast"))
                }

                override fun onLosing(network: Network, maxMsToLive: Int) {
                    LOG.debug("@@@ [NetworkMonitor] onLosing() network=" + network + ", maxMsToLive=" + maxMsToLive)
                }

                override fun onLost(network: Network) {
                    LOG.debug("@@@ [NetworkMonitor] onLost() network=" + network)
                }

                override fun onUnavailable() {
                    LOG.debug("@@@ [NetworkMonitor] onUnavailable()")
                }

                override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {}
                override fun onLinkPropertiesChanged(network: Network, linkProperties: LinkProperties) {}
            })
        }
    }

    fun addListener(nsl: NetworkAvailableListener) {
        synchronized(this.listeners) {
            // Removing first makes the set hold this exact instance even when an equal one is
            // already stored, because add alone would keep the old one.
            this.listeners.remove(nsl)
            this.listeners.add(nsl)
        }
    }

    /**
     * True when the active network is a connected Wi-Fi network.
     */
    fun isWifiConnected(): Boolean {
        val info = LineApplication.getConnectivityManager().activeNetworkInfo
        // A missing active network, a disconnected one, or any type other than Wi-Fi all give
        // false.
        return info != null && info.isConnected && info.type == ConnectivityManager.TYPE_WIFI
    }

    fun removeListener(nsl: NetworkAvailableListener) {
        synchronized(this.listeners) {
            this.listeners.remove(nsl)
        }
    }
}
