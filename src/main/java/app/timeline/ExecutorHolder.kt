/*
 * Holds a single JobExecutor, created on first access to the object.
 */
package app.timeline

import app.job.JobExecutor

object ExecutorHolder {
    val executor = JobExecutor()
}
