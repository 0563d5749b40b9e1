/*
 * Runs one sub-task's process with its input and turns the outcome into one notification: the
 * result, an abort for MultiJobSubTaskAbortException, or an error for any other Throwable.
 */
package com.linecorp.linelite.app.module.base.executor;

import com.linecorp.linelite.app.module.base.util.NamedRunnable;

final class SubTaskRunner extends NamedRunnable {
    private Object input;
    private MultiJobSubTask subTask;

    SubTaskRunner(MultiJobSubTask multiJobSubTask, String str, Object obj) {
        super(str);
        this.subTask = multiJobSubTask;
        this.input = obj;
    }

    @Override
    public final void run() {
        try {
            Object result = this.subTask.process(this.input);
            // notifyResult is inside the try, so an exception raised while passing on the result
            // is reported as an error of this sub-task.
            this.subTask.notifyResult(result);
        } catch (MultiJobSubTaskAbortException e) {
            this.subTask.notifyAbort(e);
        } catch (Throwable th) {
            this.subTask.notifyError(th);
        }
    }
}
