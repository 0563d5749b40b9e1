/*
 * Receives a MultiJob's lifecycle: the start when it runs, and after that the failure of a
 * sub-task or the job's end.
 */
package com.linecorp.linelite.app.module.base.executor;

public interface MultiJobListener {
    void onEnd(MultiJob multiJob);

    void onFailure(MultiJob multiJob, MultiJobSubTask multiJobSubTask, Throwable th);

    void onStart(MultiJob multiJob);
}
