/*
 * Looks up the account verification method for a phone number and country code on the register
 * session. It throws when the session or its id is missing. Otherwise it stores the identifier and
 * response on the session, logs and dumps state, and returns the method only if its ordinal is
 * accepted.
 */
package app.viewmodel.task

import app.auth.rpc.AccountIdentifier
import app.auth.rpc.IdentifierType
import app.job.CancelableJob
import app.util.CommonUtils
import app.util.ResultCallback
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.RegisterViewModel
import com.linecorp.linelite.app.module.base.util.DevTracer

class GetPhoneVerifMethodTask(
    val viewModel: RegisterViewModel,
    val countryCode: String,
    val phoneNumber: String,
    val continuation: ResultCallback,
    callback: ResultCallback
) : CancelableJob(callback) {

    override fun compute(): Any? {
        return (viewModel.session ?: throw RuntimeException("session is null")).let {
            if(CommonUtils.hasNull(it.sessionId)) {
                // error() throws an IllegalStateException, so the job fails before any server call
                // is made.
                error("getAcctVerifMethodPhone() sessionId=${it.sessionId}")
            } else {
                val auth = AccountIdentifier().apply {
                    setType(IdentifierType.PHONE_NUMBER)
                    setIdentifier(phoneNumber)
                    setCountryCode(countryCode)
                }
                it.extraAuthData = auth
                it.acctVerifMethodResponse = it.rpcClient.getAcctVerifMethod(it.sessionId, auth)
                it.logResponse(it.acctVerifMethodResponse)
                it.dumpState()

                val response = it.acctVerifMethodResponse!!
                val availableMethod = response.availableMethod
                // Matching is by enum ordinal: 1, 2 and 3 pass. A null method makes the ordinal
                // null and falls to the else branch.
                when(availableMethod?.ordinal) {
                    1, 2, 3 -> availableMethod
                    else -> {
                        // The rejected method is traced for developers before the exception ends
                        // the job.
                        DevTracer.traceRegisterRenovation("requestGetAccVerifMethodPhone() unsupported AccountVerifMethod=${response.availableMethod}")
                        throw RuntimeException("unsupported AccountVerifMethod=${response.availableMethod}")
                    }
                }

            }

        }
    }

}
