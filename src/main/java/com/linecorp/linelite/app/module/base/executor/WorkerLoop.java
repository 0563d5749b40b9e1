/*
 * The body of a SingleThreadExecutor worker thread. It takes tasks from the head of the executor's
 * queue while holding the executor's monitor, runs each one outside the lock, and after each task
 * waits up to waitTimeoutMillis for more work before exiting. Every exit path sets the executor's
 * worker to null, so the next submission starts a new thread.
 */
package com.linecorp.linelite.app.module.base.executor;

final class WorkerLoop implements Runnable {
    private SingleThreadExecutor executor;

    WorkerLoop(SingleThreadExecutor singleThreadExecutor) {
        this.executor = singleThreadExecutor;
    }

    @Override
    public final void run() {
        try {
            while (true) {
                synchronized (this.executor) {
                    // The check and the clearing of worker happen under the same lock that execute
                    // holds. A task that execute adds is therefore either seen here or finds
                    // worker null and starts a new thread.
                    if (this.executor.queue.isEmpty()) {
                        new StringBuilder("RETURN - ").append(this.executor.name).append(" : empty queue");
                        this.executor.worker = null;
                        return;
                    }
                    this.executor.currentTask = (Runnable) this.executor.queue.removeFirst();
                }
                // The task runs without the lock, so other threads can keep adding tasks while it
                // runs.
                this.executor.currentTask.run();
                this.executor.currentTask = null;
                // Read again after every task; for example, after throttle() each task is followed
                // by a 1000 ms pause.
                if (this.executor.throttleMillis > 0) {
                    try {
                        Thread.sleep(this.executor.throttleMillis);
                    } catch (Exception e) {
                    }
                }
                synchronized (this.executor) {
                    if (this.executor.queue.isEmpty()) {
                        try {
                            // wait releases the monitor. A notifyAll from execute, executeFirst or
                            // clearPending ends it early, and if the queue is still empty
                            // afterward (a timeout or a clear), the worker exits.
                            this.executor.wait(this.executor.waitTimeoutMillis);
                            new StringBuilder("Waiting end - queueSize : ").append(this.executor.queue.size());
                            if (!this.executor.queue.isEmpty()) {
                                continue;
                            }
                            new StringBuilder("RETURN - ").append(this.executor.name).append(" : wait timeout");
                            this.executor.worker = null;
                            return;
                        } catch (InterruptedException e) {
                            this.executor.worker = null;
                            return;
                        }
                    }
                }
            }
        } catch (Throwable th) {
            // A task that throws ends this worker thread. Tasks still in the queue wait until the
            // next execute starts a new worker.
            SingleThreadExecutor.onWorkerCrash(this.executor.currentTask, th);
            synchronized (this.executor) {
                this.executor.currentTask = null;
                this.executor.worker = null;
            }
        }
    }
}
