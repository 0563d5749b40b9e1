/*
 * Callback that receives the job a bounded policy dropped from its list.
 */
package app.job

interface EvictionListener {
    fun onEvicted(job: Job)
}
