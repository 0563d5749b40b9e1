/*
 * Background job, run by the Android Job scheduler library, that resumes the talk operation
 * service each time it runs and only logs reschedules and cancellations.
 */
package com.linecorp.linelite.app.module.android

import com.evernote.android.job.Job
import app.core.AppRuntime
import com.linecorp.linelite.app.module.base.log.LOG

class OperationWatchJob : Job() {

    companion object {
    }

    override fun onRunJob(params: Params): Result {
        LOG.debug("XXX OperationWatchJob onRunJob() id=" + params.id + " tag=" + params.tag + " isPeriodic=" + params.isPeriodic)

        val appComponents = AppRuntime
        // resume receives the same id, tag and periodic details as the log line above, as its text
        // argument.
        appComponents.talkOpService.resume("XXX OperationWatchJob onRunJob() id=" + params.id + " tag=" + params.tag + " isPeriodic=" + params.isPeriodic)

        return Result.SUCCESS
    }

    override fun onReschedule(newJobId: Int) {
        super.onReschedule(newJobId)
        LOG.debug("XXX OperationWatchJob onReschedule() newJobId=$newJobId")
    }

    override fun onCancel() {
        super.onCancel()
        LOG.debug("XXX OperationWatchJob onCancel()")
    }
}
