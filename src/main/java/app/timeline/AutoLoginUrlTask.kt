/*
 * Cancelable job that asks the server for an auto-login return URL for the given callback target.
 * It uses a Thrift client over a LEGY fetch stream and returns the URL as the job result, or
 * throws the server's error.
 */
package app.timeline

import app.core.AppRuntime
import app.job.CancelableJob
import app.legy.LegyFetcher
import app.rpc.result.Client
import app.rpc.result.GetReturnUrlWithRequestTokenForAutoLoginArgs
import app.rpc.result.GetReturnUrlWithRequestTokenForAutoLoginResult
import app.rpc.result.WebLoginRequest
import app.util.ResultCallback
import com.linecorp.linelite.app.module.base.log.LOG
import org.apache.thrift.TApplicationException

class AutoLoginUrlTask(private val callbackTarget: String, private val listener: ResultCallback, callback: ResultCallback): CancelableJob(callback) {
    override fun compute(): Any {
        val args = GetReturnUrlWithRequestTokenForAutoLoginArgs().apply {
            webLoginRequest = WebLoginRequest().apply {
                hookedFullUrl = callbackTarget
                sessionString = null
                fromIAB = true
                // Marking the isset bit makes Thrift serialize the flag, since an unset primitive
                // field is not written.
                setFromIABIsSet(true)
            }
        }

        val client = Client((AppRuntime.thriftClientFactory.legyFetcher as LegyFetcher).createFetchStream(AppRuntime.legyClient, ""))

        client.send("getReturnUrlWithRequestTokenForAutoLogin", args)
        val job = GetReturnUrlWithRequestTokenForAutoLoginResult()
        // The receive call must follow send and use the same method name so the reply is read into
        // the matching result type.
        client.receive(job,"getReturnUrlWithRequestTokenForAutoLogin")
        if (job.isSetSuccess) {
            val res = job.success
            LOG.log(LOG.LEVEL.DEBUG, "XXXX WebLoginResponse = ${res.returnUrl}")
            return res.returnUrl
        }

        // When no success value is set, the server's declared exception is thrown if present,
        // otherwise MISSING_RESULT.
        throw job.e ?: TApplicationException(TApplicationException.MISSING_RESULT, "")
    }
}
