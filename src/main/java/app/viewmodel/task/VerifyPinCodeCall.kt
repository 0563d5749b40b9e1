/*
 * Sends a verifyPinCode request carrying an auth session id and PIN code through the service
 * provider's client. Success yields null; failure throws the server error, or a generic Thrift
 * exception if none was set.
 */
package app.viewmodel.task

import app.auth.rpc2.VerifyPinCodeArgs
import app.auth.rpc2.VerifyPinCodeRequest
import app.auth.rpc2.VerifyPinCodeResult
import app.job.CancelableJob
import app.util.ResultCallback
import org.apache.thrift.TApplicationException as ThriftException

class VerifyPinCodeCall(
    val service: LegyServiceProvider,
    val authSessionId: String,
    val pinCode: String,
    val callback: ResultCallback,
    resultCallback: ResultCallback
) : CancelableJob(resultCallback) {

    override fun compute(): Any? {
        val client = service.service
        val request = VerifyPinCodeRequest(authSessionId, pinCode)
        val sendContext = VerifyPinCodeArgs()
        sendContext.request = request
        client.send("verifyPinCode", sendContext)
        val receiveContext = VerifyPinCodeResult()
        client.receive(receiveContext, "verifyPinCode")
        if (receiveContext.isSetSuccess) {
            return null
        } else {
            throw receiveContext.error ?: ThriftException(5, "")
        }
    }
}
