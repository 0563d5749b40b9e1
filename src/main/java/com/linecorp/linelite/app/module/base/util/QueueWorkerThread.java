/*
 * Runs an executor's queued tasks one at a time. It peeks at the head of the shared job list and
 * removes and runs it once its expiry has passed. Otherwise it waits on the executor's monitor
 * until that expiry. It returns when the list is empty. The list is locked only while peeking and
 * removing, and on an empty list or any throwable the worker clears executor.thread.
 */
package com.linecorp.linelite.app.module.base.util;

import com.linecorp.linelite.app.module.base.log.LOG;

final class QueueWorkerThread extends SafeThread {

    private ScheduledJobExecutor executor;

    QueueWorkerThread(ScheduledJobExecutor scheduledQueue, String name) {
        super(name);
        executor = scheduledQueue;
    }

    @Override
    public void execute() {
        try {
            while (true) {
                // 큐 대기
                DelayedTask task;
                synchronized (executor.jobs) {
                    if (executor.jobs.isEmpty()) {
                        new StringBuilder("RETURN - ").append(executor.name).append(" : empty queue");
                        executor.thread = null;
                        return;
                    }
                    task = (DelayedTask) executor.jobs.get(0);
                }
                if (System.currentTimeMillis() >= task.getExpiry()) {
                    executor.current = task;
                    synchronized (executor.jobs) {
                        executor.jobs.remove(task);
                    }
                    // Runs outside the list lock, so other threads can add jobs while the task
                    // runs.
                    executor.current.run();
                    executor.current = null;
                } else {
                    // Example: an expiry 300 ms ahead gives a wait of 300 ms, and a notify on the
                    // executor ends the wait early so the head is checked again.
                    long wait = task.getExpiry() - System.currentTimeMillis();
                    if (wait > 0) {
                        new StringBuilder("WAIT FOR: ").append(task.getName()).append(", UNTIL ").append(wait);
                        synchronized (executor) {
                            executor.wait(wait);
                        }
                    }
                }
            }
        } catch (Throwable e) {
            executor.thread = null;
            LOG.error(e, "!! CRASH ==> " + executor.current);
            executor.app.handleException(e);
        }
    }

}
