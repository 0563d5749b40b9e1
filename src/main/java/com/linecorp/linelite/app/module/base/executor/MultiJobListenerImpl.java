/*
 * Keeps the manager's runningJobs table in step with each job's lifecycle. A job is put in when it
 * starts and taken out when it ends or fails, and a failure is also logged and passed to the crash
 * reporter. Every access to the table holds the table's own lock, the same lock other code uses to
 * read it.
 */
package com.linecorp.linelite.app.module.base.executor;

final class MultiJobListenerImpl implements MultiJobListener {
    private MultiJobManager manager;

    MultiJobListenerImpl(MultiJobManager multiJobManager) {
        this.manager = multiJobManager;
    }

    @Override
    public final void onStart(MultiJob multiJob) {
        new StringBuilder("Start MutilJob : ").append(multiJob.getName());
        MultiJobManager.init();
        synchronized (this.manager.runningJobs) {
            // The key is the job object itself, so removal on end or failure finds this same
            // entry. The value is only the job's toString text.
            this.manager.runningJobs.put(multiJob, multiJob.toString());
        }
    }

    @Override
    public final void onFailure(MultiJob multiJob, MultiJobSubTask multiJobSubTask, Throwable th) {
        new StringBuilder("Exception MutilJob : ").append(multiJob.getName()).append(", ").append(multiJobSubTask.getName()).append(", ").append(th);
        MultiJobManager.init();
        synchronized (this.manager.runningJobs) {
            this.manager.runningJobs.remove(multiJob);
        }
        // A failure goes through the executor's crash path: an error log entry plus a report to
        // the runtime crash reporter.
        SingleThreadExecutor.onWorkerCrash(multiJobSubTask, th);
    }

    @Override
    public final void onEnd(MultiJob multiJob) {
        new StringBuilder("End MutilJob : ").append(multiJob.getName());
        MultiJobManager.init();
        synchronized (this.manager.runningJobs) {
            this.manager.runningJobs.remove(multiJob);
        }
    }
}
