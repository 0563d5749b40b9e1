/*
 * Appends newJob to the queue after removing at most one queued job that shares its key (when both
 * are KeyedJob) or its id. Only jobList is changed.
 */
package com.linecorp.linelite.app.module.base.job

internal class AppendKeyedStrategy : JobStrategy {
    override fun apply(newJob: Job2, jobList: MutableList<Job2>, runningJobSet: Set<Job2>) {
        for (oldJob in jobList) {
            if (oldJob is KeyedJob && newJob is KeyedJob && oldJob.key == newJob.key) {
                // discard old job.
                jobList.remove(oldJob)
                // Breaking right after remove stops the for-each before its iterator touches the
                // modified list.
                break
            } else if (oldJob.id == newJob.id) {
                // discard old job.
                jobList.remove(oldJob)
                break
            }
        }

        jobList.add(newJob) // append
    }
}
