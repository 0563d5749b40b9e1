/*
 * Runs as a cancelable job that closes the given registration session on the server with the
 * CANCEL error code, then yields null as its result.
 */
package app.viewmodel.task

import app.core.AppRuntime
import app.job.CancelableJob
import app.rpc.result.ErrorCode
import app.util.ResultCallback

class CancelRegistrationTask(
    val sessionId: String,
    callback: ResultCallback
) : CancelableJob(callback) {

    override fun compute(): Any? {
        val client = AppRuntime.thriftClientFactory.getRegistrationClient()
        client.closeSession(sessionId, null, null, null, ErrorCode.CANCEL)
        return null
    }
}
