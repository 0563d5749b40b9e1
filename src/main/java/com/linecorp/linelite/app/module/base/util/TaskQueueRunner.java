/*
 * Worker thread for a ScheduledJobExecutor that runs its queued DeadlineTasks once they are due,
 * always looking at the head of the shared jobs list. Due tasks are removed under the list lock
 * and run outside it with currentJob set, while a head that is not yet due makes the thread wait
 * on the executor's monitor until the head's deadline. When the list is empty, the thread clears
 * owner.thread and ends. A Throwable from a task also ends it, after that state is cleared and the
 * error is reported.
 */
package com.linecorp.linelite.app.module.base.util;

import com.linecorp.linelite.app.module.base.log.LOG;

final class TaskQueueRunner extends SafeThread
{
    private ScheduledJobExecutor owner;

    TaskQueueRunner(ScheduledJobExecutor execQueue, String threadName) {
        super(threadName);
        this.owner = execQueue;
    }

    @Override
    public final void execute() {
        try {
            while (true) {
                DeadlineTask task;
                synchronized (owner.jobs) {
                    if (owner.jobs.isEmpty()) {
                        new StringBuilder("RETURN - ")
                                .append(owner.threadName)
                                .append(" : empty queue");
                        owner.thread = null;
                        return;
                    }
                    task = (DeadlineTask)owner.jobs.get(0);
                }
                if (System.currentTimeMillis() >= task.getDeadline()) {
                    owner.currentJob = task;
                    synchronized (owner.jobs) {
                        // The head may have been removed by another thread after the lock was
                        // released; in that case it is not run.
                        if (!owner.jobs.remove(task)) {
                            owner.currentJob = null;
                            continue;
                        }
                    }
                    // Runs outside the lock so other threads can add or remove jobs while it
                    // executes.
                    owner.currentJob.run();
                    owner.currentJob = null;
                } else {
                    long waitMillis = task.getDeadline() - System.currentTimeMillis();
                    if (waitMillis > 0L) {
                        new StringBuilder("WAIT FOR: ").append(task.getName())
                                .append(", UNTIL ").append(waitMillis);
                        synchronized (owner) {
                            synchronized (owner.jobs) {
                                // Rechecked under the lock so the wait is skipped if the head
                                // changed since the wait time was computed, e.g. because an
                                // earlier task was inserted.
                                if (owner.jobs.isEmpty() || owner.jobs.get(0) != task) {
                                    continue;
                                }
                            }
                            // The wait is bounded by the head's deadline, and the loop rechecks
                            // the queue whether the wait times out or ends early.
                            owner.wait(waitMillis);
                        }
                    }
                }
            }
        } catch (Throwable th) {
            LOG.error(th, "!! CRASH ==> " + owner.currentJob);
            synchronized (owner) {
                owner.currentJob = null;
                owner.thread = null;
            }
            owner.baseApp.reportError(th);
        }
    }
}
