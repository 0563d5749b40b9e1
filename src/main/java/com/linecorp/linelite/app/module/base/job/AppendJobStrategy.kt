/*
 * Queues the new job at the end, without removing duplicates.
 */
package com.linecorp.linelite.app.module.base.job

class AppendJobStrategy : JobStrategy {
    override fun apply(newJob: Job2, jobList: MutableList<Job2>, runningJobSet: Set<Job2>) {
        jobList.add(newJob)
    }
}
