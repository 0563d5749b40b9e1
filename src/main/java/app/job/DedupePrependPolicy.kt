/*
 * Removes the first queued job with the same name (when both are NamedJob) or the same id, then
 * puts the new job at the head.
 */
package app.job

class DedupePrependPolicy : JobPolicy {
    override fun insert(newJob: Job, jobList: MutableList<Job>, runningJobSet: Set<Job>) {
        for (parent in jobList) {
            if (parent is NamedJob && newJob is NamedJob && parent.name == newJob.name) {
                jobList.remove(parent)
                break
            }
            if (parent.id == newJob.id) {
                jobList.remove(parent)
                break
            }
        }
        jobList.add(0, newJob)
    }
}
