/*
 * Job base whose run calls compute on the current thread and posts the result, or any thrown
 * error, to the main thread as a CancelableDispatcher. Before computing, a CancellableTask
 * listener is posted to run on the main thread unless it is cancelled.
 */
package app.job

import app.core.AppRuntime
import app.util.CancellableTask
import app.util.ResultCallback

abstract class CancelableJob(
    var resultListener: ResultCallback?
) : Job() {

    @Throws(Exception::class)
    abstract fun compute(): Any?

    override fun run() {
        try {
            if (resultListener is CancellableTask) {
                AppRuntime.uiRunnableLauncher.runOnMainThread(object : Runnable {
                    override fun run() {
                        // Re-read and re-checked on the main thread, because resultListener is a
                        // var and the task may be cancelled before this runs.
                        val ct = resultListener as? CancellableTask ?: return
                        if (ct.isCancelled()) return
                        ct.run()
                    }
                })
            }
            val result = compute()
            AppRuntime.uiRunnableLauncher.runOnMainThread(CancelableDispatcher(0, this, result))
        } catch (t: Throwable) {
            // Catching Throwable lets errors as well as exceptions reach onException instead of
            // escaping run.
            AppRuntime.uiRunnableLauncher.runOnMainThread(CancelableDispatcher(1, this, t))
        }
    }
}
