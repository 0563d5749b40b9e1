/*
 * Issues web-auth details for account verification over the register session's RPC client. The
 * method name is sent with the session id and extra auth data, then a result is read under the
 * same name. The success value is stored on the session, logged, dumped with the session state,
 * and returned as the job's result. A server exception in the result is rethrown, a result with
 * neither value raises MISSING_RESULT, and a missing session id throws before any request is sent.
 */
package app.viewmodel.task

import app.auth.rpc.IssueWebAuthDetailsForAcctVerifArgs
import app.auth.rpc.IssueWebAuthDetailsForAcctVerifResult
import app.job.CancelableJob
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.RegisterViewModel
import app.util.CommonUtils
import app.util.ResultCallback
import org.apache.thrift.TApplicationException

class WebAuthDetailsTask(
    val viewModel: RegisterViewModel,
    val resultListener4: ResultCallback?,
    callback: ResultCallback?
) : CancelableJob(callback) {
    public override fun compute(): Any? {
        val impl = viewModel.session
        // Without a session no request is made, and the job returns null.
        if (impl != null) {
            if (CommonUtils.hasNull(impl.sessionId)) {
                throw IllegalStateException(
                    StringBuilder("issueWebAuthDetailsForAcctVerif() sessionId=")
                        .append(impl.sessionId).toString()
                )
            }
            val TRpc = impl.rpcClient
            val sessionId = impl.sessionId
            val accountIdentifier = impl.extraAuthData
            val args = IssueWebAuthDetailsForAcctVerifArgs()
            args.authSessionId = sessionId
            args.accountIdentifier = accountIdentifier
            // The send and the receive use the same method name, and the receive must follow the
            // send on the same client.
            TRpc.sendBase("issueWebAuthDetailsForAcctVerif", args)

            val result = IssueWebAuthDetailsForAcctVerifResult()
            TRpc.receiveBase(result, "issueWebAuthDetailsForAcctVerif")
            // An unset success means failure. The server's own exception is rethrown when present;
            // otherwise a MISSING_RESULT application exception is raised.
            if (!result.isSetSuccess()) {
                if (result.e != null) {
                    throw result.e!!
                }
                throw TApplicationException(TApplicationException.MISSING_RESULT, "")
            }

            // The response is stored on the session before logging and dumping, so both see it,
            // and it is returned as the job's result.
            impl.issueWebAuthDetailsForAcctVerifResponse = result.success
            impl.logResponse(impl.issueWebAuthDetailsForAcctVerifResponse)
            impl.dumpState()
            return impl.issueWebAuthDetailsForAcctVerifResponse!!
        }
        return null
    }
}
