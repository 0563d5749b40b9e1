/*
 * Spaces out tasks per key by 300 ms. A submit outside the interval runs its task at once on the
 * caller's thread. A submit inside it stores the task, replacing any earlier pending task for that
 * key, wakes the runner and hands the runner to a JobExecutor. The runner runs due tasks, waits
 * until the next key's interval ends and repeats while tasks remain. lastInvokedTimes is written
 * by both paths.
 */
package app.util

import app.job.Job
import app.job.JobExecutor
import kotlin.math.min

class TaskThrottle(@Suppress("UNUSED_PARAMETER") interval: Long) {
    // The interval is fixed; the constructor argument is not used.
    private val intervalMillis: Long = 300L
    private val lastInvokedTimes: HashMap<String, Long?> = HashMap<String, Long?>()
    private val tasks: HashMap<String, () -> Unit> = HashMap<String, () -> Unit>()

    private val scheduler: JobExecutor = JobExecutor()
    private val lock: Any = Any()

    @Synchronized
    fun submit(key: String, task: () -> Unit) {
        // Example: a key first run at t=1000 is deferred if submitted again at t=1100, since 100 <
        // 300, and becomes due at t=1300.
        if (!isThrottled(key)) {
            task()
            synchronized(tasks) { lastInvokedTimes.put(key, System.currentTimeMillis()) }
        } else {
            synchronized(tasks) { tasks.put(key, task) }
            // Waking any waiting runner makes it recompute its wait now that a new task is
            // pending.
            synchronized(lock) { (lock as Object).notifyAll() }
            scheduler.submit(runner)
        }
    }

    fun isThrottled(key: String): Boolean {
        val now: Long = System.currentTimeMillis()
        // A key that has never run counts as last run at time 0, so its first submit is not
        // throttled.
        val last: Long = lastInvokedTimes.get(key) ?: 0L
        return (now - last) < intervalMillis
    }

    // Runs deferred tasks once their key is no longer throttled, waiting in between.
    private val runner: Job = object : Job() {
        override fun run() {
            while (!tasks.isEmpty()) {
                synchronized(tasks) {
                    // Only keys whose interval has passed are taken. They are copied to a list so
                    // that entries can be removed from tasks while looping.
                    val tasksClone: Map<String, () -> Unit> =
                            tasks.filterKeys(fun(key: String): Boolean {
                        return !isThrottled(key)
                    })
                    val keysClone: MutableList<String> = ArrayList<String>(tasksClone.keys)
                    for (key: String in keysClone.toList()) {
                        val task: () -> Unit = tasks.get(key)!!
                        // Tasks run while the tasks lock is held, so a concurrent submit blocks on
                        // that lock until they finish.
                        task()
                        tasks.remove(key)
                        lastInvokedTimes.put(key, System.currentTimeMillis())
                    }
                }

                // waitTime becomes the shortest time until any pending key is due, capped at 300
                // ms. For example, a key last run 250 ms ago gives 50.
                var waitTime: Long = intervalMillis
                synchronized(tasks) {
                    for (key: String in tasks.keys) {
                        waitTime = min(
                                waitTime,
                                (lastInvokedTimes.get(key)!! + intervalMillis) - System.currentTimeMillis())
                    }
                }
                // The wait is kept at 1 ms or more because wait(0) would block until notified and
                // a negative value would throw.
                synchronized(lock) { (lock as Object).wait(maxOf(waitTime, 1L)) }
            }
        }
    }
}
