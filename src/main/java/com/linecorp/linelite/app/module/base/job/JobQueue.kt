package com.linecorp.linelite.app.module.base.job

import com.linecorp.linelite.app.module.base.log.LOG
import java.util.Collections
import java.util.LinkedList
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.concurrent.Semaphore

/**
 * Runs Job2 jobs on an executor, at most maxConcurrent at a time. Where a new job goes in the
 * queue is decided by the strategy (plain FIFO unless setPolicy is called).
 */
class JobQueue @JvmOverloads constructor(
    private val executor: Executor = Executors.newSingleThreadExecutor(),
    maxConcurrent: Int = 1
) {
    private val queue: MutableList<Job2> = Collections.synchronizedList(LinkedList())
    private val running: MutableSet<Job2> = Collections.synchronizedSet(HashSet())
    private val permits = Semaphore(maxConcurrent)
    private var strategy: JobStrategy = JobStrategies.appendStrategy

    private val worker: Runnable = Runnable {
        if (!permits.tryAcquire()) return@Runnable
        try {
            while (true) {
                val job = synchronized(this) {
                    if (queue.isEmpty()) null else queue.removeAt(0).also { running.add(it) }
                } ?: break
                if (job.cancelled) {
                    running.remove(job)
                    continue
                }
                try {
                    job.run()
                } catch (e: JobCanceledException) {
                    LOG.debug("job cancelled : $job")
                } catch (e: Throwable) {
                    LOG.logFullException(e, "!! CRASHED ==> $job")
                } finally {
                    running.remove(job)
                }
            }
        } finally {
            permits.release()
        }
        if (queue.isNotEmpty()) executor.execute(worker)
    }

    fun setPolicy(strategy: JobStrategy) {
        this.strategy = strategy
    }

    @Synchronized
    fun enqueue(job: Job2) {
        strategy.apply(job, queue, running)
        executor.execute(worker)
    }

    fun add(job: Job2) = enqueue(job)

    fun submit(job: Job2) = enqueue(job)

    /** Marks queued and running jobs as cancelled and empties the queue. */
    @Synchronized
    fun cancelAll() {
        synchronized(running) { running.forEach { it.cancelled = true } }
        synchronized(queue) {
            queue.forEach { it.cancelled = true }
            queue.clear()
        }
    }

    /** True when a job with this id is queued or running. */
    @Synchronized
    fun hasJob(id: Long): Boolean {
        synchronized(running) { if (running.any { it.id == id }) return true }
        synchronized(queue) { return queue.any { it.id == id } }
    }

    val isIdle: Boolean
        @Synchronized get() = queue.isEmpty() && running.isEmpty()
}
