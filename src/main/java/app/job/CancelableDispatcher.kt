/*
 * Posted to the main thread to hand a CancelableJob's outcome to its resultListener. A
 * CancellableTask listener that is already cancelled gets nothing; otherwise it is cancelled and
 * then called.
 */
package app.job

import app.util.CancellableTask

// kind 0 delivers a result, kind 1 an exception
class CancelableDispatcher(
    val kind: Int,
    val job: CancelableJob,
    val value: Any?
) : Runnable {

    override fun run() {
        if (kind != 0) {
            if (kind == 1) {
                (job.resultListener as? CancellableTask)?.let {
                    if (it.isCancelled()) return
                    it.cancel()
                }
                // value must be the Throwable that CancelableJob.run caught; the cast fails for
                // anything else.
                job.resultListener?.onException(value as Throwable)
                return
            }
            // Any kind other than 0 or 1 ends in a NullPointerException.
            throw NullPointerException()
        }
        (job.resultListener as? CancellableTask)?.let {
            if (it.isCancelled()) return
            it.cancel()
        }
        job.resultListener?.onSuccess(value)
    }
}
