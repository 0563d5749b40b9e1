package com.linecorp.linelite.app.module.base.job

import java.util.concurrent.atomic.AtomicLong

/**
 * A unit of work for a JobQueue. id is unique per job unless a subclass overrides it, e.g. with
 * the id of the thing it works on, so that hasJob and the strategies can find duplicates.
 */
abstract class Job2 : Runnable {

    open val id: Long = idCounter.getAndIncrement()

    /** Set by JobQueue.cancelAll; a queued job that is cancelled is never run. */
    @Volatile
    @JvmField
    var cancelled: Boolean = false

    /** Stops a running job at this point once it has been cancelled. */
    fun throwIfCancelled() {
        if (cancelled) {
            throw JobCanceledException()
        }
    }

    companion object {
        private val idCounter = AtomicLong(0)
    }
}
