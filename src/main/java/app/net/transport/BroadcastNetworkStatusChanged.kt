package app.net.transport

import app.job.NamedJob
import com.linecorp.linelite.app.module.base.log.LOG

/**
 * Tells every listener of the monitor that the network changed. The listeners are copied under
 * their lock, so a listener may add or remove listeners while it runs.
 */
class BroadcastNetworkStatusChanged(val monitor: NetworkMonitor, name: String) : NamedJob(name) {
    override fun run() {
        val listeners = synchronized(monitor.listeners) {
            ArrayList(monitor.listeners)
        }
        for (listener in listeners) {
            try {
                listener.execute()
            } catch (e: Exception) {
                LOG.logFullException(e, "")
            }
        }
    }
}
