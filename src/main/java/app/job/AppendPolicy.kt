/*
 * Queues each new job at the tail, keeping duplicates and ignoring running jobs.
 */
package app.job

class AppendPolicy : JobPolicy {
    override fun insert(newJob: Job, jobList: MutableList<Job>, runningJobSet: Set<Job>) {
        jobList.add(newJob)
    }
}
