/*
 * Keeps one shared LEGY client connected and prefers the server with the lowest priority number.
 * Network-available callbacks go to execute. While connected, execute searches for better-ranked
 * servers; otherwise it calls requestConnect, which runs the blocking establish on a background
 * thread. Both paths start a connection finder that reports back through onConnectionFound, and
 * the swap into client happens there on the job executor. establish holds the instance lock while
 * it polls, so concurrent callers wait and then find the connection made by the first.
 */
package com.linecorp.linelite.app.module.network.legy

import com.linecorp.linelite.app.main.LineApplication
import com.linecorp.linelite.app.module.base.eventhub.EventHub
import com.linecorp.linelite.app.module.base.log.LOG
import com.linecorp.linelite.ui.android.runInBackground
import app.job.Job
import app.job.JobExecutor
import app.net.transport.NetworkAvailableListener
import app.conninfo.ServerLists
import app.legy.LegyClient
import app.legy.LegyConnectionFinder
import app.legy.LegyConnectionFoundCallback
import app.core.AppRuntime
import app.firebase.AnalyticsTracker

class LegyConnectionManager : NetworkAvailableListener, LegyConnectionFoundCallback {

    private val taskRunner = JobExecutor()
    private val connector = LegyConnectionFinder()
    /**
     * Volatile because onConnectionFound writes it on the executor thread while establish polls it
     * from another thread.
     */
    @Volatile
    var client: LegyClient? = null

    private companion object {
        fun log(mgr: LegyConnectionManager, message: String) = LOG.warnFormat("LegyConnMgr", message)
    }

    /**
     * With a live client, only servers ranked better than the current one are probed. For example,
     * current priority 3 and servers 1, 2, 3 and 5 give a check list of 1 and 2. An empty list
     * skips the search.
     */
    override fun execute() {
        if (client != null && client!!.isConnected()) {
            var checkList = ArrayList(ServerLists.legyServerList()
                .filter { client?.getServerInfo()?.priority ?: 100 > it.priority })

            if (!checkList.isEmpty())
                connector.findConnection(checkList, 30000, this@LegyConnectionManager)
        } else {
            requestConnect("onNetworkStatusChanged")
        }
    }

    /**
     * A found client replaces the current one only when its priority number is strictly smaller.
     * With no current client, the default of 100 lets any server below 100 in. A client that loses
     * the comparison is disconnected at once.
     */
    override fun onConnectionFound(legyClient: LegyClient) {
        taskRunner.submitDefault(object : Job() {
            override fun run() {
                // found connection
                val currentPriority = client?.getServerInfo()?.priority ?: 100
                if (currentPriority > legyClient.getServerInfo().priority) {
                    val oldLegyClient = client
                    client = legyClient
                    log(this@LegyConnectionManager, "onLegyClientConnected() FOUND " + oldLegyClient + " -> " + legyClient)
                    AppRuntime.eventHub.post(EventHub.Category.App, EventHub.Type.App_legy_connected, oldLegyClient.toString() + " -> " + legyClient)
                    (AppRuntime.analytics as AnalyticsTracker).reportLegyConnected(oldLegyClient, legyClient)

                    // The replaced client is disconnected five seconds later on a separate
                    // background thread, so this executor job does not block on the delay.
                    if (oldLegyClient != null) {
                        log(this@LegyConnectionManager, "onLegyClientConnected() Throw oldLegyClient after 5sec. old=" + oldLegyClient)
                        runInBackground {
                            try {
                                Thread.sleep(5000)
                            } catch (ignored: InterruptedException) {
                            }

                            oldLegyClient.disconnect()
                        }
                    }
                } else {
                    log(this@LegyConnectionManager, "onLegyClientConnected() FOUND BUT priority is lower then current client. current=" + client + " found=" + legyClient)
                    legyClient.disconnect()
                }
            }
        })
    }

    fun disconnectLegy() {
        LOG.warnFormat("LegyConnMgr", "disconnect() legyClient=" + client)
        if (client != null) {
            client!!.disconnect()
        }
    }

    fun disconnect() = disconnectLegy()

    /**
     * Blocks for up to 120 seconds. The check outside the lock is a fast path. It repeats inside
     * the lock because another caller may have connected while this one waited.
     */
    fun establish(reason: String) {
        if (client != null && client!!.isConnected()) {
            return
        }

        LOG.debugFormat("LegyConnMgr", "establish() legyClient=" + client + " reason=" + reason + " ")
        synchronized(this) {
            if (client != null && client!!.isConnected()) {
                LOG.debugFormat("LegyConnMgr", "establish() TASK return. already connected. legyClient=" + client)
                return
            }
            // A stale, disconnected client is closed and cleared before a fresh search over the
            // full server list.
            client?.disconnect()
            client = null

            if (!LineApplication.isOnline()) {
                LOG.debugFormat("LegyConnMgr", "establish() TASK return. out of coverage.")
                return
            }

            LOG.debugFormat("LegyConnMgr", "establish() TASK START")
            LegyConnectionFinder().findConnection(ServerLists.legyServerList(), 30000, this@LegyConnectionManager)

            // wait up to two minutes until a client is connected or the network is gone
            val exitCondition = fun(): Boolean {
                // client is set by onConnectionFound, which does not take this lock, so this poll
                // can see it while the lock is held.
                return client != null && client!!.isConnected() || !LineApplication.isOnline()
            }
            val timeUp = System.currentTimeMillis() + 120000
            // Polls every 700 ms. When time runs out or the network drops, the loop simply ends,
            // and the check below reports FAIL.
            while (System.currentTimeMillis() < timeUp && !exitCondition()) {
                try {
                    Thread.sleep(700)
                } catch (ignored: InterruptedException) {
                }
            }

            LOG.debugFormat("LegyConnMgr", "establish() TASK END legyClient=" + client)
        }

        if (client != null && client!!.isConnected()) {
            LOG.debugFormat("LegyConnMgr", "establish() SUCCESS. current=" + client + " reason=" + reason)
        } else {
            LOG.debugFormat("LegyConnMgr", "establish() FAIL. current=" + client + " reason=" + reason)
        }
    }

    fun requestConnect(reason: String) {
        LOG.warnFormat("LegyConnMgr", "requestConnect() current=$client reason=$reason")

        // Runs on a background thread because establish can block for two minutes.
        runInBackground { establish("requestConnect() reason=$reason") }
    }
}
