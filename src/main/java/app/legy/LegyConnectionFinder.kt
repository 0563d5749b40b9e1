/*
 * Races connection attempts to a list of server endpoints and reports the best one that connects.
 * findConnection filters the endpoints by platform and developer settings. It then submits one
 * ConnectJob per endpoint to one of two shared executors, pausing between submissions. Each job
 * retries until it connects, runs out of time, or sees that a good-enough client is already held.
 * Results return through the anonymous listener, which keeps the client with the lowest priority
 * number under a lock and passes each new winner to the caller's callback.
 */
package app.legy

import app.chat.tabs.DevSetting
import app.conninfo.ServerEndpoint
import app.job.Job
import app.job.JobExecutor
import app.ui.bitmap.UiUtil
import com.linecorp.linelite.app.module.base.log.LOG
import com.linecorp.linelite.app.module.network.conninfo.ConnInfoProtocol
import com.linecorp.linelite.app.module.network.conninfo.ConnInfoSecure
import com.linecorp.linelite.app.module.network.legy.LegySpdyClient
import com.linecorp.linelite.ui.android.liteHash

class LegyConnectionFinder {
    private val lock = Any()

    /**
     * Written only inside onConnected while holding lock. It is never cleared, so a second
     * findConnection call on the same finder compares against the earlier winner.
     */
    private var currentClient: LegyClient? = null

    /**
     * Runs on the caller's thread and blocks for about one CONNECTION_FIND_INTERVAL per endpoint
     * left after filtering. Connection results arrive later on executor threads.
     */
    fun findConnection(
        legyConnInfos: java.util.ArrayList<ServerEndpoint>,
        connTimeout: Long,
        connectionFoundCallback: LegyConnectionFoundCallback
    ) {
        val connCallback: LegyConnectionListener = object : LegyConnectionListener {
            override fun onConnected(legyClient: LegyClient) {
                // The lock makes the check-and-replace of currentClient atomic when several jobs
                // connect at the same time.
                synchronized(lock) {
                    if (currentClient == null) {
                        LOG.log(
                            LOG.LEVEL.INFO, "LegyConnectionFinder. FIND " + legyClient
                        )
                        currentClient = legyClient
                        connectionFoundCallback.onConnectionFound(legyClient)
                    } else if ((currentClient!!.getServerInfo().priority
                            ?: 100) > legyClient.getServerInfo().priority
                    ) {
                        // A lower priority number wins. If the held client has priority 2 and a
                        // new one has priority 1, the new client replaces it and the callback
                        // fires a second time.
                        LOG.log(
                            LOG.LEVEL.INFO, "LegyConnectionFinder. FIND " + legyClient
                        )
                        currentClient = legyClient
                        connectionFoundCallback.onConnectionFound(legyClient)
                    } else {
                        // An equal or worse priority means the newcomer is disconnected instead of
                        // being handed on.
                        LOG.log(
                            LOG.LEVEL.WARN, "LegyConnectionFinder. FIND BUT too late. " + legyClient
                        )
                        legyClient.disconnect()
                    }
                }
            }

            // The Elvis operator binds tighter than <=, so with no client yet the left side is 100
            // and only priorities of 100 or more count as reached. With a client at priority 3,
            // jobs for priorities 3 and above stop, while priorities 1 and 2 keep trying.
            override fun isPriorityReached(priority: Int): Boolean {
                return currentClient?.getServerInfo()?.priority?:100 <= priority
            }
        }

        var connInfos = legyConnInfos

        var tmpConnInfos: java.util.ArrayList<ServerEndpoint> =
            java.util.ArrayList()
        // H2 endpoints are kept only on Lollipop or later; every other protocol passes this
        // filter.
        for (legyInfo in connInfos) {
            if (legyInfo.protocol != ConnInfoProtocol.H2 || UiUtil.isSdkAtLeastLollipop()) {
                tmpConnInfos.add(legyInfo)
            }
        }
        connInfos = tmpConnInfos

        // This developer switch keeps only SPDY endpoints, and the next one narrows further to
        // SPDY with ENC security. If nothing is left, no job starts and the callback never fires.
        if (DevSetting.FORCE_USE_SPDY_CLIENT.get()) {

            tmpConnInfos = java.util.ArrayList()
            for (legyInfo in connInfos) {
                if (legyInfo.protocol == ConnInfoProtocol.SPDY) {
                    tmpConnInfos.add(legyInfo)
                }
            }
            connInfos = tmpConnInfos
        }
        if (DevSetting.FORCE_USE_SPDY_ENC_CLIENT.get()) {
            tmpConnInfos = java.util.ArrayList()
            for (legyInfo in connInfos) {
                if (legyInfo.protocol == ConnInfoProtocol.SPDY && legyInfo.secure == ConnInfoSecure.ENC) {
                    tmpConnInfos.add(legyInfo)
                }
            }
            connInfos = tmpConnInfos
        }

        for (legyInfo in connInfos) {

            // HTTP endpoints start no job, but they still take the pause below, which staggers
            // attempts so earlier endpoints get a head start.
            when(legyInfo.protocol) {
                ConnInfoProtocol.H2 -> {
                    primaryExecutor.submitDefault(
                        ConnectJob(legyInfo, connTimeout, connCallback)
                    )
                }
                ConnInfoProtocol.SPDY -> {
                    secondaryExecutor.submitDefault(
                        ConnectJob(legyInfo, connTimeout, connCallback)
                    )
                }
                ConnInfoProtocol.HTTP -> {
                }
            }

            try {
                Thread.sleep(DevSetting.CONNECTION_FIND_INTERVAL.get())
            } catch (ignored: InterruptedException) {
            }
        }
    }

    override fun toString(): String {
        return "LegyConnectionFinder-" + this.liteHash()
    }

    /**
     * The executors live in the companion object, so every finder instance shares them and jobs
     * from separate calls queue together.
     */
    companion object {
        private val primaryExecutor: JobExecutor = JobExecutor(JobExecutor.threadPool, 2)
        private val secondaryExecutor: JobExecutor = JobExecutor(JobExecutor.threadPool, 1)
    }

    class ConnectJob(
        private val legyInfo: ServerEndpoint,
        private val timeoutMillis: Long,
        private val callback: LegyConnectionListener
    ) :
        Job() {
        override fun run() {
            LOG.log(LOG.LEVEL.DEBUG, "LegyConnectJob START legyInfo=" + legyInfo)

            // The deadline is checked only at the top of each round, so an attempt started just
            // before it can run past it. With a 10000 ms timeout and each failure taking 1 s plus
            // the 3 s pause, attempts start at 0, 4 and 8 s, and the loop ends at 12 s.
            val timeoutTime = System.currentTimeMillis() + timeoutMillis
            while (true) {
                throwIfCancelled()

                if (timeoutTime < System.currentTimeMillis()) {
                    // time out
                    LOG.log(LOG.LEVEL.DEBUG, "LegyConnectJob CANCEL. TIMEOUT. " + legyInfo)
                    break
                }
                if (callback.isPriorityReached(legyInfo.priority)) {
                    LOG.log(LOG.LEVEL.DEBUG, "LegyConnectJob CANCEL. maybe already connected. " + legyInfo)
                    break
                }

                val legyClient: LegyClient

                // A fresh client is built each round. An HTTP endpoint throws out of run instead
                // of retrying.
                when (legyInfo.protocol) {
                    ConnInfoProtocol.HTTP -> {
                        throw UnsupportedOperationException(
                            "LegyConnectJob() Protocol HTTP dropped"
                        )
                    }
                    ConnInfoProtocol.H2 -> {
                        legyClient =
                            LegyH2Client(legyInfo)
                    }
                    ConnInfoProtocol.SPDY -> {
                        legyClient =
                            LegySpdyClient(
                                legyInfo
                            )
                    }
                }

                try {
                    LOG.log(LOG.LEVEL.INFO, "LegyConnectJob CONNECTING $legyInfo")

                    // setTimeout is the only step between construction and the CONNECTED log, so
                    // its success counts as the connection here. An IOException from it goes to
                    // the catch, which disconnects the client before the 3-second pause.
                    legyClient.setTimeout(timeoutMillis)
                    throwIfCancelled()

                    LOG.log(LOG.LEVEL.INFO, "LegyConnectJob CONNECTED $legyInfo")

                    // Ownership passes to the listener, which either keeps the client or
                    // disconnects it.
                    callback.onConnected(legyClient)
                    break
                } catch (e: Exception) {
                    LOG.log(LOG.LEVEL.ERR, "LegyConnectJob FAILED " + legyInfo + " e=" + e.toString())
                    legyClient.disconnect()
                }
                LOG.log(LOG.LEVEL.DEBUG, "LegyConnectJob FAILED SLEEP 3sec")
                try {
                    Thread.sleep(3000)
                } catch (ignored: InterruptedException) {
                }
            }

            LOG.log(LOG.LEVEL.DEBUG, "LegyConnectJob END legyInfo=" + legyInfo)
        }
    }
}
