/*
 * The final sub-task that MultiJob.appendEndTask adds. When run, it tells the job's listener the
 * job has ended, and its null result schedules nothing more.
 */
package com.linecorp.linelite.app.module.base.executor;

final class MultiJobEndTask extends MultiJobSubTask {
    private MultiJob job;

    MultiJobEndTask(MultiJob multiJob, SingleThreadExecutor singleThreadExecutor, String str) {
        super(singleThreadExecutor, str);
        this.job = multiJob;
    }

    @Override
    public final Object process(Object input) {
        this.job.notifyEnd();
        return null;
    }
}
