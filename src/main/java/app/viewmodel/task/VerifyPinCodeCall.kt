package app.viewmodel.task

import app.auth.rpc2.VerifyPinCodeArgs
import app.auth.rpc2.VerifyPinCodeRequest
import app.auth.rpc2.VerifyPinCodeResult
import app.job.CancelableJob
import app.util.ResultCallback
import org.apache.thrift.TApplicationException as ThriftException

class VerifyPinCodeCall(
    val service: LegyServiceProvider,
    val pinCode: String,
    val phoneNumber: String,
    val callback: ResultCallback,
    module: ResultCallback
) : CancelableJob(module) {

    override fun compute(): Any? {
        val client = service.service
        val request = VerifyPinCodeRequest(pinCode, phoneNumber)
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
