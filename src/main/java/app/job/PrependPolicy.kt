/*
 * Puts each new job at the head after removing the first queued job with the same id; names are
 * not compared.
 */
package app.job

class PrependPolicy : JobPolicy {
    override fun insert(newJob: Job, jobList: MutableList<Job>, runningJobSet: Set<Job>) {
        for (parent in jobList) {
            if (parent.id == newJob.id) {
                jobList.remove(parent)
                break
            }
        }
        jobList.add(0, newJob)
    }
}
