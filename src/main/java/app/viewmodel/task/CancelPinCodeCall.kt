/*
 * Sends one cancelPinCode request for a single auth session over the client held by the service
 * provider, then blocks on the reply. compute is the body of the job that CancelableJob runs.
 */
package app.viewmodel.task

import app.auth.rpc2.CancelPinCodeArgs
import app.auth.rpc2.CancelPinCodeRequest
import app.auth.rpc2.CancelPinCodeResult
import app.job.CancelableJob
import app.util.ResultCallback
import org.apache.thrift.TApplicationException as ThriftException

class CancelPinCodeCall(
    val service: LegyServiceProvider,
    val authSessionId: String,
    val callback: ResultCallback,
    resultCallback: ResultCallback
) : CancelableJob(resultCallback) {

    override fun compute(): Any? {
        val client = service.service
        val request = CancelPinCodeRequest(authSessionId)
        val sendContext = CancelPinCodeArgs()
        sendContext.request = request
        client.send("cancelPinCode", sendContext)
        val receiveContext = CancelPinCodeResult()
        client.receive(receiveContext, "cancelPinCode")
        // A set success field means the cancel went through. The reply carries nothing more, so
        // null is returned. Otherwise the server's error is rethrown, or a generic Thrift
        // exception if the server set none.
        if (receiveContext.isSetSuccess) {
            return null
        } else {
            throw receiveContext.e ?: ThriftException(5, "")
        }
    }
}
