/*
 * Routes sub-task outcomes to the owning MultiJob. A result schedules the next sub-task, and an
 * error is reported as a failure. An abort is logged and treated as the job's end, so the
 * remaining sub-tasks never run.
 */
package com.linecorp.linelite.app.module.base.executor;

final class MultiJobCallbackAdapter implements MultiJobCallback {
    private MultiJob job;

    MultiJobCallbackAdapter(MultiJob multiJob) {
        this.job = multiJob;
    }

    @Override
    public final void onError(MultiJobSubTask multiJobSubTask, Throwable th) {
        this.job.notifyFailure(multiJobSubTask, th);
    }

    @Override
    public final void onResult(Object obj) {
        this.job.runNext(obj);
    }

    @Override
    public final void onAbort(MultiJobSubTask multiJobSubTask, String str) {
        MultiJob.log("SubTask.onAbort() subTask=" + multiJobSubTask.toString() + ", reason=" + str);
        this.job.notifyEnd();
    }
}
