/*
 * Schedules one periodic background job named OperationWatchJob through the android-job
 * JobManager, so that after each start() call this is the only job the manager holds.
 */
package com.linecorp.linelite.app.main.common

import com.evernote.android.job.JobRequest
import com.evernote.android.job.JobManager
import com.linecorp.linelite.app.module.base.log.LOG
import com.linecorp.linelite.ui.android.PostMediaItem
import java.util.concurrent.TimeUnit

object OperationWatchdog {
    @JvmStatic
    fun start() {
        // Scheduling runs inside PostMediaItem.runSafely, and JobManager.instance().cancelAll() is called before the job
        // request is built.
        PostMediaItem.runSafely {
            LOG.debug("XXX OperationWatchdog START")

            // cancelAll drops every job the JobManager knows about, including jobs scheduled
            // elsewhere through it, not only earlier OperationWatchJob requests.
            JobManager.instance().cancelAll()

            val jobRequest = JobRequest.Builder("OperationWatchJob")
                    .setPeriodic(TimeUnit.MINUTES.toMillis(15), TimeUnit.MINUTES.toMillis(5))
                    .setRequiredNetworkType(JobRequest.NetworkType.ANY)
                    .build()
            LOG.debug("XXX OperationWatchJob Schedule id=${jobRequest.jobId}")
            jobRequest.schedule()
        }
    }
}
