/*
 * Job carrying a name that the dedupe policies compare to replace queued jobs.
 */
package app.job

abstract class NamedJob(val name: String) : Job()
