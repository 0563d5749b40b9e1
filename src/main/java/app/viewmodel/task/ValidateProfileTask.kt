/*
 * Checks a chosen display name with the registration server as a cancelable job. compute() sends
 * validateProfile with the session's auth id and the name. On success it stores both the response
 * and the name on the view model's session and returns the response. With no session it sends
 * nothing and returns null.
 */
package app.viewmodel.task

import app.job.CancelableJob
import app.util.CommonUtils
import app.util.ResultCallback
import app.auth.rpc.ValidateProfileArgs
import app.auth.rpc.ValidateProfileResponse
import app.auth.rpc.ValidateProfileResult
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.RegisterViewModel
import org.apache.thrift.TApplicationException

class ValidateProfileTask(
    val viewModel: RegisterViewModel,
    val displayName: String,
    val continuation: ResultCallback?,
    listener: ResultCallback?
) : CancelableJob(listener) {
    override fun compute(): ValidateProfileResponse? {
        viewModel.session?.let { session ->
            if (CommonUtils.hasNull(session.sessionId)) {
                throw IllegalStateException("validateProfile() sessionId=${session.sessionId}")
            }
            val client = session.rpcClient
            val args = ValidateProfileArgs()
            args.authSessionId = session.sessionId
            args.displayName = displayName
            client.sendBase("validateProfile", args)
            val result = ValidateProfileResult()
            client.receiveBase(result, "validateProfile")
            // A declared fault is rethrown, and a reply with neither success nor fault becomes a
            // MISSING_RESULT TApplicationException.
            if (!result.isSetSuccess) {
                if (result.fault != null) {
                    throw result.fault
                }
                throw TApplicationException(TApplicationException.MISSING_RESULT, "")
            }
            val response: ValidateProfileResponse? = result.success
            session.validateProfileResponse = response
            session.logResponse(response)
            session.displayName = displayName
            return session.validateProfileResponse!!
        }
        return null
    }
}
