package com.linecorp.linelite.app.module.base.job

/**
 * Adds every job at the end without checking for duplicates.
 */
internal class AppendStrategy : JobStrategy {
    override fun apply(newJob: BaseJob, jobList: MutableList<BaseJob>, runningJobSet: Set<BaseJob>) {
        jobList.add(newJob)
    }
}
