/*
 * Asks the server which verification method applies to the phone number stored on the register
 * view model's session. compute returns null when there is no session and throws when the session
 * id is missing. Otherwise it stores the identifier and the server response on the session, logs
 * them, dumps the session state and returns the response.
 */
package app.viewmodel.task

import app.auth.rpc.AccountIdentifier
import app.auth.rpc.IdentifierType
import app.job.CancelableJob
import app.util.CommonUtils
import app.util.ResultCallback
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.RegisterViewModel

class GetAccountVerifMethodTask(
    val viewModel: RegisterViewModel,
    val continuation: ResultCallback,
    callback: ResultCallback
) : CancelableJob(callback) {

    override fun compute(): Any? {
        return viewModel.session?.let {
            if(CommonUtils.hasNull(it.sessionId)) {
                throw IllegalStateException("getAcctVerifMethod() sessionId=${it.sessionId}")
            } else {
                val auth = AccountIdentifier().apply {
                    setType(IdentifierType.PHONE_NUMBER)
                    // Number and country code stay null when the session holds no userPhoneNumber.
                    setIdentifier(it.userPhoneNumber?.phoneNumber)
                    setCountryCode(it.userPhoneNumber?.countryCode)
                }
                it.extraAuthData = auth
                it.acctVerifMethodResponse = it.rpcClient.getAcctVerifMethod(it.sessionId, auth)
                it.logResponse(it.acctVerifMethodResponse)
                it.dumpState()

                it.acctVerifMethodResponse!!
            }
        }
    }
}
