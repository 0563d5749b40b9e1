/*
 * Decides where a new job enters the pending list, possibly replacing queued ones.
 */
package com.linecorp.linelite.app.module.base.job

interface JobStrategy {
    fun apply(newJob: Job2, jobList: MutableList<Job2>, runningJobSet: Set<Job2>)

    companion object {
        @JvmField
        val strategies = JobStrategies
    }
}
