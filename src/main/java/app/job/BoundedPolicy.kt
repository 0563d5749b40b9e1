/*
 * Keeps a newest-first job list of at most capacity entries: a queued job with the same name or id
 * is replaced, the new job goes to the front, and the tail job is dropped and reported to the
 * listener.
 */
package app.job

class BoundedPolicy(
    val capacity: Int,
    val listener: EvictionListener
) : JobPolicy {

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
        // Example: capacity 3, list [a,b,c], new d with no match gives [d,a,b,c], so c is removed
        // and passed to onEvicted.
        if (jobList.size > capacity) {
            val evicted = jobList.last()
            jobList.remove(evicted)
            listener.onEvicted(evicted)
        }
    }
}
