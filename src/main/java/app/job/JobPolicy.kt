package app.job

/**
 * Decides where a submitted job goes in a JobExecutor's queue. insert changes jobList in place;
 * runningJobSet is only passed in, so jobs already running are never replaced.
 */
interface JobPolicy {

    fun insert(newJob: Job, jobList: MutableList<Job>, runningJobSet: Set<Job>)

    companion object {
        /** Newest first; a queued job with the same name (or id) is replaced. */
        @JvmField
        val DEFAULT: JobPolicy = DedupePrependPolicy()

        /** Plain FIFO, the policy a new JobExecutor starts with. */
        @JvmField
        val defaultPolicy: JobPolicy = AppendPolicy()

        /** FIFO; a queued job with the same name (or id) is replaced and loses its place. */
        @JvmField
        val dedupeAppend: JobPolicy = DedupeAppendPolicy()

        /** Work nobody waits on runs after everything already queued. */
        @JvmField
        val BACKGROUND: JobPolicy = AppendPolicy()
    }
}
