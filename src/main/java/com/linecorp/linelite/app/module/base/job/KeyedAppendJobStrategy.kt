package com.linecorp.linelite.app.module.base.job

/**
 * Same matching as the keyed prepend, but the replacement goes to the end, so it loses the old
 * job's place.
 */
class KeyedAppendJobStrategy : JobStrategy {
    override fun apply(newJob: Job2, jobList: MutableList<Job2>, runningJobSet: Set<Job2>) {
        // Drops the first queued job with the same key or the same id
        var removal: Job2? = null
        for (job in jobList) {
            // Non-keyed jobs match by id alone.
            if (job is KeyedJob && newJob is KeyedJob) {
                val existingKey = job.key
                val newKey = newJob.key
                if (existingKey == newKey) {
                    removal = job
                    break
                }
            }
            if (job.id == newJob.id) {
                removal = job
                break
            }
        }
        if (removal != null) {
            jobList.remove(removal)
        }

        // Appended even when nothing was removed.
        jobList.add(newJob)
    }
}
