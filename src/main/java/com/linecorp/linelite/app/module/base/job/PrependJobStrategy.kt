package com.linecorp.linelite.app.module.base.job

/**
 * Moves the job to the front, dropping the first queued job with the same id.
 */
class PrependJobStrategy : JobStrategy {
    override fun apply(newJob: Job2, jobList: MutableList<Job2>, runningJobSet: Set<Job2>) {
        var removal: Job2? = null
        for (job in jobList) {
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
