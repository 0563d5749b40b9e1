/*
 * Queues Runnables and runs them in order on a single worker thread, which is created on demand
 * and exits once the queue stays empty for waitTimeoutMillis. execute adds to the tail and
 * executeFirst adds to the head. Both first apply name-based purging to NameBasedTask tasks,
 * matched by toString, and then start or wake the worker. The queue, currentTask and worker are
 * shared with WorkerLoop; this object's monitor guards them and also carries the wake-up signal.
 */
package com.linecorp.linelite.app.module.base.executor;

import app.core.AppRuntime;
import com.linecorp.linelite.app.module.base.log.LOG;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.concurrent.Executor;

public final class SingleThreadExecutor implements Executor {
    /**
     * The task the worker is running, or null. Its name is compared to drop duplicate purge tasks.
     */
    Runnable currentTask;
    /**
     * The pause after each task. Zero means no pause, and throttle sets it to 1000 ms.
     */
    long throttleMillis;
    final LinkedList queue;
    /**
     * How long an idle worker waits for new work before its thread exits.
     */
    long waitTimeoutMillis;
    String name;
    private Runnable workerLoop;
    /**
     * Null while no worker is alive. startWorker creates one, and WorkerLoop clears it on every
     * exit.
     */
    Thread worker;

    public SingleThreadExecutor(String name, LinkedList queue) {
        this.currentTask = null;
        this.throttleMillis = 0;
        this.worker = null;
        this.waitTimeoutMillis = 3000;
        this.workerLoop = new WorkerLoop(this);
        this.name = name;
        this.queue = queue;
    }

    public final void throttle() {
        this.throttleMillis = 1000;
    }

    private synchronized boolean isIdle() {
        return this.currentTask == null && this.queue.isEmpty();
    }

    @Override
    public final synchronized void execute(Runnable runnable) {
        try {
            if (runnable instanceof NameBasedTask) {
                // A purge task with the same name as the running one is dropped. For example, a
                // second task named X submitted while X runs is never queued.
                if ((runnable instanceof NameBasePurgeRunnable) && this.currentTask != null && runnable.toString().equals(this.currentTask.toString())) {
                    LOG.debug("LINE EXECUTOR", "## PURGE NEW TASK : " + runnable.toString());
                    return;
                }
                // Only the first queued task with the same name counts. A forward-purge task
                // removes it and goes to the tail, a purge task is dropped, and any other named
                // task is queued anyway. The break right after the removal means the iterator is
                // not used again once the list has changed.
                Iterator it = this.queue.listIterator();
                while (it.hasNext()) {
                    Runnable runnable2 = (Runnable) it.next();
                    if (runnable2 != null && (runnable2 instanceof NameBasedTask) && runnable.toString().equals(runnable2.toString())) {
                        if (runnable instanceof NameBaseForwardPurgeRunnable) {
                            this.queue.remove(runnable2);
                        } else if (runnable instanceof NameBasePurgeRunnable) {
                            return;
                        }
                        break;
                    }
                }
            }
        } catch (Exception e) {
            // Any exception from the purge checks is swallowed, and the task is then queued as
            // normal.
            new StringBuilder("SingleThreadExecutor.optimization - ").append(e);
        }
        this.queue.addLast(runnable);
        startWorker();
    }

    public final synchronized void executeFirst(Runnable runnable) {
        executeFirst(runnable, false);
    }

    /**
     * silent only turns off the purge log lines.
     */
    public final synchronized void executeFirst(Runnable runnable, boolean silent) {
        try {
            if (runnable instanceof NameBasedTask) {
                if ((runnable instanceof NameBasePurgeRunnable) && this.currentTask != null && runnable.toString().equals(this.currentTask.toString())) {
                    if (!silent) {
                        LOG.debug("SingleThreadExecutor", "## PURGE NEW TASK : " + runnable.toString());
                    }
                    return;
                }
                Iterator it = this.queue.listIterator();
                while (it.hasNext()) {
                    Runnable runnable2 = (Runnable) it.next();
                    // The roles differ from execute here. A purge task removes the queued task of
                    // the same name and goes to the head. A forward-purge task throws, but the
                    // catch below swallows the exception, so that task is still added at the head.
                    if (runnable2 != null && (runnable2 instanceof NameBasedTask) && runnable.toString().equals(runnable2.toString())) {
                        if (runnable instanceof NameBaseForwardPurgeRunnable) {
                            throw new IllegalArgumentException("SingleThreadExecutor.executeFirst() not supported NameBaseForwardPurgeRunnable : " + runnable);
                        } else if (runnable instanceof NameBasePurgeRunnable) {
                            if (!silent) {
                                LOG.debug("SingleThreadExecutor", "## PURGE QUEUED TASK : " + runnable2.toString());
                            }
                            this.queue.remove(runnable2);
                        }
                        break;
                    }
                }
            }
        } catch (Exception e) {
            new StringBuilder("SingleThreadExecutor.optimization - ").append(e);
        }
        this.queue.addFirst(runnable);
        startWorker();
    }

    /**
     * Always called with the monitor held. notifyAll wakes a worker that is waiting for work, and
     * it also wakes any awaitIdle caller.
     */
    private synchronized void startWorker() {
        if (this.worker == null) {
            this.worker = new Thread(this.workerLoop, this.name);
            new StringBuilder("CREATE - ").append(this.name).append("/").append(this.worker.hashCode());
            this.worker.start();
        }
        notifyAll();
    }

    public static void onWorkerCrash(Object task, Throwable th) {
        LOG.error(th, "!! CRASHED ==> " + task);
        AppRuntime.getCrashReporter().reportError(th);
    }

    /**
     * Drops queued tasks but not the running one. notifyAll lets a waiting worker see the empty
     * queue and exit, and lets awaitIdle check again.
     */
    public final synchronized void clearPending() {
        if (!this.queue.isEmpty()) {
            LOG.warn("### ClearPendingTask executorName=" + this.name + ", size=" + this.queue.size());
        }
        this.queue.clear();
        notifyAll();
    }

    /**
     * Checks about every 200 ms until nothing is running or queued, and gives up after a fixed
     * 3000 ms whatever waitTimeoutMillis is. Interrupts are ignored, and the method does not
     * report which of the two cases ended it.
     */
    public final void awaitIdle() {
        long currentTimeMillis = System.currentTimeMillis();
        while (true) {
            if (isIdle() || System.currentTimeMillis() - currentTimeMillis >= 3000) {
                return;
            }
            synchronized (this) {
                try {
                    wait(200);
                } catch (InterruptedException e) {
                }
            }
        }
    }
}
