/*
 * The call needs an auth session that already holds a session id and an account identifier. Both
 * go into the request together with the password, which is encrypted by that same session. The
 * reply is stored on the session and logged, and only then is getSecondAuthMethod called. Missing
 * session state fails with IllegalStateException before any request is sent.
 */
package app.viewmodel.task

import app.auth.rpc.VerifyAccountUsingPwdArgs
import app.auth.rpc.VerifyAccountUsingPwdResult
import app.job.CancelableJob
import app.util.CommonUtils
import app.util.ResultCallback
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.RegisterViewModel
import org.apache.thrift.TApplicationException

/**
 * Checks the account password (verifyAccountUsingPwd) for the account chosen by getAcctVerifMethod,
 * then asks which second check follows (getSecondAuthMethod); the result is that SecondAuthMethod.
 */
class VerifyAccountPasswordTask(
    val viewModel: RegisterViewModel,
    val password: String,
    val continuation: ResultCallback?,
    callback: ResultCallback?
) : CancelableJob(callback) {
    override fun compute(): Any? {
        val session = viewModel.session ?: throw IllegalStateException("verifyAccountUsingPwd() session is null")
        // The message prints both values, so it shows which of the two was null.
        if (CommonUtils.hasNull(session.sessionId, session.extraAuthData)) {
            throw IllegalStateException("verifyAccountUsingPwd() sessionId=${session.sessionId} accountIdentifier=${session.extraAuthData}")
        }
        val args = VerifyAccountUsingPwdArgs()
        args.authSessionId = session.sessionId
        args.accountIdentifier = session.extraAuthData
        // Only the session's encryption of the password is placed in the request, never the plain
        // text.
        args.encryptedPassword = session.encryptPassword(password)
        session.rpcClient.sendBase("verifyAccountUsingPwd", args)
        val result = VerifyAccountUsingPwdResult()
        session.rpcClient.receiveBase(result, "verifyAccountUsingPwd")
        // With no success set, the reply's error e is thrown, or a MISSING_RESULT
        // TApplicationException when e is null.
        if (!result.isSetSuccess) {
            throw result.e ?: TApplicationException(TApplicationException.MISSING_RESULT, "")
        }
        session.verifyAccountUsingPwdResponse = result.success
        session.logResponse(result.success)
        // The job's result is the secondAuthMethod field of what getSecondAuthMethod returns.
        return session.getSecondAuthMethod().secondAuthMethod
    }
}
