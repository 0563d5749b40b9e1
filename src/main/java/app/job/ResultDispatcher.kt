/*
 * Posted to the main thread to deliver a ResultJob's computed value or caught Throwable to its
 * resultListener. A LoadingResultListener that is already cancelled gets nothing; otherwise it is
 * cancelled before the callback.
 */
package app.job

import com.linecorp.linelite.app.module.base.util.LoadingResultListener

// kind 0 delivers a result, kind 1 an exception
class ResultDispatcher(
    val kind: Int,
    val job: ResultJob,
    val value: Any?
) : Runnable {

    override fun run() {
        if (kind != 0) {
            if (kind == 1) {
                val l = job.resultListener as? LoadingResultListener
                l?.let {
                    if (it.isCancelled()) return
                    it.cancel()
                }
                // resultListener is non-null here, so no safe call is needed, unlike in
                // CancelableDispatcher.
                job.resultListener.onException(value as Throwable)
                return
            }
            // Any kind other than 0 or 1 throws NullPointerException.
            throw NullPointerException()
        }
        val l = job.resultListener as? LoadingResultListener
        l?.let {
            if (it.isCancelled()) return
            it.cancel()
        }
        job.resultListener.onSuccess(value)
    }
}
