/*
 * Queues Firebase Analytics reports about LEGY connection changes onto one executor shared by
 * every tracker instance. The constructor sets up that executor and the analytics instance, and
 * reportLegyConnected wraps each change in a NetLegyConnReporter that runs later on it.
 */
package app.firebase

import com.google.firebase.analytics.FirebaseAnalytics
import com.linecorp.linelite.app.main.LineApplication
import app.job.holder.AuxJobHolder
import app.executor.ExecutorRegistry
import app.executor.SerialExecutor
import app.legy.LegyClient

class AnalyticsTracker: Tracker {
    val exec: SerialExecutor
    val liteAnalytics: FirebaseAnalytics

    init {
        // the shared analytics executor is created lazily on first use
        if (AuxJobHolder.jobManager == null) {
            // The second null check inside the lock stops two trackers built at once from each
            // creating an executor.
            synchronized(AuxJobHolder::class.java) {
                if (AuxJobHolder.jobManager == null) {
                    AuxJobHolder.jobManager = ExecutorRegistry.createSerialExecutor("Analytics")
                }
            }
        }
        exec = AuxJobHolder.jobManager
        liteAnalytics = FirebaseAnalytics.getInstance(LineApplication.getInstance())
    }

    fun reportLegyConnected(prev: LegyClient?, now: LegyClient) {
        exec.execute(NetLegyConnReporter(this, prev, now))
    }
}
