/*
 * Appends newJob with no deduplication, so jobs with equal ids or keys can sit in the queue
 * together.
 */
package com.linecorp.linelite.app.module.base.job

internal class AppendStrategy : JobStrategy {
    override fun apply(newJob: Job2, jobList: MutableList<Job2>, runningJobSet: Set<Job2>) {
        jobList.add(newJob)
    }
}
