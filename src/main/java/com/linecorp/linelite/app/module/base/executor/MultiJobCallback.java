/*
 * Reports a sub-task's outcome back to its job: either a result to pass on, an error, or an abort
 * with a reason.
 */
package com.linecorp.linelite.app.module.base.executor;

public interface MultiJobCallback {
    void onAbort(MultiJobSubTask multiJobSubTask, String reason);

    void onError(MultiJobSubTask multiJobSubTask, Throwable th);

    void onResult(Object result);
}
