/*
 * Named job base whose run calls compute on the current thread and posts the value, or any
 * Throwable, to the main thread as a ResultDispatcher. If the listener is a LoadingResultListener,
 * it is first posted to run on the main thread unless it is cancelled.
 */
package app.job

import app.core.AppRuntime
import app.util.ResultCallback
import com.linecorp.linelite.app.module.base.util.LoadingResultListener

abstract class ResultJob(
    name: String?,
    var resultListener: ResultCallback
) : NamedJob(name!!) {

    /** Unnamed job: the name is the id the Job constructor is about to take, so no two match. */
    constructor(resultListener: ResultCallback) : this("ResultJob-" + Job.idCounter.get(), resultListener)

    @Throws(Exception::class)
    abstract fun compute(): Any?

    override fun run() {
        try {
            if (resultListener is LoadingResultListener) {
                AppRuntime.uiRunnableLauncher.runOnMainThread(object : Runnable {
                    override fun run() {
                        // Re-read on the main thread, because resultListener is a var and may have
                        // been replaced or cancelled by the time this runs.
                        val l = resultListener as? LoadingResultListener ?: return
                        if (l.isCancelled()) return
                        l.run()
                    }
                })
            }
            val result = compute()
            AppRuntime.uiRunnableLauncher.runOnMainThread(ResultDispatcher(0, this, result))
        } catch (t: Throwable) {
            // Catching Throwable sends errors as well as exceptions to onException instead of
            // letting them escape run.
            AppRuntime.uiRunnableLauncher.runOnMainThread(ResultDispatcher(1, this, t))
        }
    }
}
