/*
 * Looks up the account verification method for an email address and accepts only some of the
 * methods the server returns. It throws when the session or its id is missing. Otherwise it
 * records the identifier and response on the session, logs and dumps state, and then returns the
 * accepted method.
 */
package app.viewmodel.task

import app.auth.rpc.AccountIdentifier
import app.auth.rpc.IdentifierType
import app.job.CancelableJob
import app.util.CommonUtils
import app.util.ResultCallback
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.RegisterViewModel

class GetEmailVerifMethodTask(
    val viewModel: RegisterViewModel,
    val email: String,
    val continuation: ResultCallback,
    callback: ResultCallback
) : CancelableJob(callback) {

    override fun compute(): Any? {

        return (viewModel.session ?: throw RuntimeException("session is null")).let {
            if(CommonUtils.hasNull(it.sessionId)) {
                // error() throws an IllegalStateException with this message.
                error("getAcctVerifMethodEmail() sessionId=${it.sessionId}")
            } else {
                val auth = AccountIdentifier().apply {
                    setType(IdentifierType.EMAIL)
                    setIdentifier(email)
                }
                it.extraAuthData = auth
                it.acctVerifMethodResponse = it.rpcClient.getAcctVerifMethod(it.sessionId, auth)
                it.logResponse(it.acctVerifMethodResponse)
                it.dumpState()

                val response = it.acctVerifMethodResponse!!
                val availableMethod = response.availableMethod
                // Methods are matched by enum ordinal, so reordering the enum changes which ones
                // pass. Only ordinals 2 and 3 are returned; any other value, including a null
                // method, throws.
                when(availableMethod?.ordinal) {
                    2 -> availableMethod
                    3 -> availableMethod
                    else -> throw RuntimeException("unsupported AccountVerifMethod=${response.availableMethod}")
                }

            }

        }
    }

}
