/*
 * Starts phone-number verification during registration as a cancelable job. compute() refuses to
 * run if an account is already authenticated, creates the view model's PrimaryLoginSession if it
 * is missing, opens an auth session once, and then asks getPhoneVerifMethod which methods suit the
 * number. It takes the first method offered and, for SMS or TTS, has the session send the PIN and
 * records the time in PrefKeys. The session id, phone number and verification method are all kept
 * on the shared session for later steps to read.
 */
package app.viewmodel.task

import app.core.AppRuntime
import app.agreement.account.PrimaryLoginSession
import app.prefs.PrefKeys
import app.job.CancelableJob
import app.util.ResultCallback
import app.auth.rpc.GetPhoneVerifMethodArgs
import app.auth.rpc.GetPhoneVerifMethodResponse
import app.auth.rpc.GetPhoneVerifMethodResult
import app.auth.rpc.OpenSessionRequest
import app.auth.rpc.UserPhoneNumber
import app.auth.rpc.VerifMethod
import com.linecorp.linelite.app.module.base.log.LOG
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.RegisterViewModel
import java.util.Hashtable
import java.util.Locale
import org.apache.thrift.TApplicationException

class PhoneVerificationTask(
    val viewModel: RegisterViewModel,
    val phoneNumber: String,
    val countryCode: String,
    val continuation: ResultCallback?,
    listener: ResultCallback?
) : CancelableJob(listener) {
    override fun compute(): Void? {
        if (AppRuntime.isAuthenticated()) {
            LOG.log(LOG.LEVEL.WARN, "requestStartVerification() Account Already Exist.")
            throw RuntimeException("LINE Account already exist.")
        }
        if (viewModel.session == null) {
            viewModel.session = PrimaryLoginSession()
        }
        val session = viewModel.session ?: throw RuntimeException("session is null")
        // The session id stays on the session, so a retry reuses it and only the first call opens
        // a session. A failure is stored on session.exception before it is rethrown.
        if (session.sessionId == null) {
            try {
                val request = OpenSessionRequest()
                request.metaData = Hashtable()
                session.sessionId = session.rpcClient.openSession(request)
            } catch (th: Exception) {
                LOG.error(th, "")
                session.exception = th
                throw th
            }
        }
        // Locale.ENGLISH keeps upper-casing independent of the device locale, so "in" becomes "IN"
        // rather than "İN" under a Turkish locale.
        session.userPhoneNumber =
            UserPhoneNumber(phoneNumber, countryCode.uppercase(Locale.ENGLISH))
        val client = session.rpcClient
        val args = GetPhoneVerifMethodArgs()
        args.authSessionId = session.sessionId
        args.device = session.device
        args.userPhoneNumber = session.userPhoneNumber
        client.sendBase("getPhoneVerifMethod", args)
        val result = GetPhoneVerifMethodResult()
        client.receiveBase(result, "getPhoneVerifMethod")
        // A declared service error is rethrown as is, and a reply with neither success nor error
        // becomes a MISSING_RESULT TApplicationException.
        if (!result.isSetSuccess) {
            if (result.e != null) {
                throw result.e
            }
            throw TApplicationException(TApplicationException.MISSING_RESULT, "")
        }
        val response: GetPhoneVerifMethodResponse? = result.success
        session.phoneVerifMethod = response
        session.logResponse(response)
        val availableMethods = session.phoneVerifMethod!!.availableMethods
        // Only the first method in the server's list is used, and a null list leads to the
        // "phoneVerifMethod is null" error below.
        val method: VerifMethod? =
            if (availableMethods != null) {
                availableMethods[0]
            } else {
                null
            }
        if (method == null) {
            throw RuntimeException("phoneVerifMethod is null")
        }

        // Both methods send a PIN code, by SMS or read out in a voice call.
        when (method) {
            VerifMethod.SMS, VerifMethod.TTS -> {
                session.sendPinCodeForPhone2(method)
                PrefKeys.registerAgreementTimestamp.set(System.currentTimeMillis())
            }
            else -> {
                throw RuntimeException("unknown phoneVerifMethod")
            }
        }
        session.dumpState()
        return null
    }
}
