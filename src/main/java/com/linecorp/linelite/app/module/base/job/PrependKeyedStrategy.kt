package com.linecorp.linelite.app.module.base.job

/**
 * Replaces the first queued job that has newJob's key (when both are KeyedJob) or its id, then
 * puts newJob at the front. Only jobList is changed.
 */
internal class PrependKeyedStrategy : JobStrategy {
    override fun apply(newJob: Job2, jobList: MutableList<Job2>, runningJobSet: Set<Job2>) {
        for (oldJob in jobList) {
            // Whichever test matches first ends the scan, so at most one old job is dropped.
            if (oldJob is KeyedJob && newJob is KeyedJob && oldJob.key == newJob.key) {
                // discard old job.
                jobList.remove(oldJob)
                break
            } else if (oldJob.id == newJob.id) {
                // discard old job.
                jobList.remove(oldJob)
                break
            }
        }

        jobList.add(0, newJob)  // prepend
    }
}
