package com.linecorp.linelite.app.module.base.job

/**
 * Removes at most the first queued job with the same id, then puts newJob at the front.
 */
internal class PrependDedupStrategy : JobStrategy {
    override fun apply(newJob: Job2, jobList: MutableList<Job2>, runningJobSet: Set<Job2>) {
        for (oldJob in jobList) {
            if (oldJob.id == newJob.id) {
                jobList.remove(oldJob)
                // Stopping right after the removal keeps the for-each from continuing over the
                // changed list.
                break
            }
        }
        jobList.add(0, newJob)  // prepend
    }
}
