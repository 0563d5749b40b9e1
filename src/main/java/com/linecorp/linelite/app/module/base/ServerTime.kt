package com.linecorp.linelite.app.module.base

import app.chat.api.getServerTime
import com.linecorp.linelite.app.module.base.job.Job2
import com.linecorp.linelite.app.module.base.job.JobQueue
import com.linecorp.linelite.app.module.store.PreferenceStore

object ServerTime {
    @JvmStatic
    private var lastSyncTime = 0L

    @JvmStatic
    private var cachedServerGap: Long? = null

    @JvmStatic
    private val jobQueue = JobQueue()

    @JvmStatic
    private val syncTask: Job2 = ServerTimeSyncJob()

    @JvmStatic
    val isSyncedRecently: Boolean
        get() {
            return isSyncFresh
        }

    @JvmStatic
    fun setLastSyncTime(lastSyncTime: Long) {
        this.lastSyncTime = lastSyncTime
    }

    @JvmStatic
    fun scheduleSync() {
        // Skips queueing while fresh. The job checks again because queued jobs may run later.
        if (isSyncFresh) {
            return
        }
        jobQueue.submit(syncTask)
    }

    // A sync within the last 10 seconds is still considered fresh
    private val isSyncFresh: Boolean
        get() = getServerTime() - lastSyncTime < 10000L

    // Local clock corrected by the stored gap to the server clock
    @JvmStatic
    val serverGap: Long
        get() {
            // Read from preferences once, then served from memory; setServerGap updates both.
            if (cachedServerGap == null) {
                cachedServerGap = PreferenceStore.getInstance().serverTimeGap
            }
            val currentTimeMillis = System.currentTimeMillis()
            // Example: a local time of 1,000,500 ms and a gap of 500 give 1,000,000.
            return currentTimeMillis - cachedServerGap!!
        }

    @JvmStatic
    fun setServerGap(gap: Long) {
        cachedServerGap = gap
        PreferenceStore.getInstance().setServerTimeGap(gap)
    }
}

/** The server-corrected current time (see ServerTime.serverGap), in the call form of Kotlin callers. */
fun ServerTime.getServerGap(): Long = serverGap
