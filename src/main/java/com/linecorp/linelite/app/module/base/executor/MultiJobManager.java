/*
 * Submits MultiJobs to a dedicated single-thread executor registered as MultiJobExecutor and
 * attaches a listener that tracks running jobs. Each job passed to submit must be new, because
 * submitting the same job again throws from appendEndTask.
 */
package com.linecorp.linelite.app.module.base.executor;

import java.util.Hashtable;

public final class MultiJobManager {
    private static MultiJobManager instance = new MultiJobManager();
    SingleThreadExecutor executor;
    private MultiJobListener listener;
    Hashtable runningJobs;

    /**
     * The constructor is public, and each instance registers one more executor with
     * ExecutorRegistry.
     */
    public MultiJobManager() {
        this.executor = null;
        this.runningJobs = new Hashtable();
        this.listener = new MultiJobListenerImpl(this);
        this.executor = ExecutorRegistry.create("MultiJobExecutor");
    }

    public static MultiJobManager getInstance() {
        return instance;
    }

    public static void init() {
    }

    public final synchronized void submit(MultiJob multiJob) {
        multiJob.setListener(this.listener);
        multiJob.appendEndTask(this.executor);
        // executeFirst puts the job at the head of the queue, so a newly submitted job runs ahead
        // of jobs that are still waiting.
        this.executor.executeFirst(multiJob);
    }
}
