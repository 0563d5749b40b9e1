package com.linecorp.linelite.app.module.base.job

/**
 * The newest job runs first. At most one older match is removed, so other duplicates stay queued.
 */
class KeyedPrependJobStrategy : JobStrategy {
    override fun apply(newJob: Job2, jobList: MutableList<Job2>, runningJobSet: Set<Job2>) {
        // Drops the first queued job with the same key or the same id
        var removal: Job2? = null
        // Only queued jobs are matched; jobs already running are left alone.
        for (job in jobList) {
            // The key is compared only when both jobs are KeyedJob; otherwise only id counts.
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

        jobList.add(0, newJob)
    }
}
