package com.linecorp.linelite.app.module.base.mvvm.viewmodel

import android.graphics.Bitmap
import app.auth.rpc.IssueWebAuthDetailsForSecondAuthArgs
import app.auth.rpc.IssueWebAuthDetailsForSecondAuthResult
import app.auth.rpc.WebAuthDetails
import app.agreement.account.PrimaryLoginSession
import app.job.CancelableJob
import app.util.CommonUtils
import app.util.ResultCallback
import app.viewmodel.ViewModelStore
import app.viewmodel.task.MigrateUsingPhoneCall
import app.viewmodel.task.PhoneVerificationTask
import app.viewmodel.task.RegisterInitProgressData
import app.viewmodel.task.RequestSmsCodeCall
import app.viewmodel.task.RequestTtsTask
import org.apache.thrift.TApplicationException

class RegisterViewModel : ViewModelStore() {
    enum class VerifyPhoneResult {
        NEW_NUMBER,
        DIFFERENT_DEVICE,
        SAME_DEVICE,
        SAME_DEVICE_WEB_BASED
    }

    var session: PrimaryLoginSession? = null
    var progressEvent: RegisterInitProgressData? = null
    var profileImage: Bitmap? = null
    val phoneNumber: String
        get() = (session?.phoneVerifMethod?.prettifiedPhoneNumber ?: "")
    val deviceName: String
        get() = (session?.verifyPhoneResponse?.userProfile?.displayName ?: "")
    val transferAccountInfo: TransferAccountInfo
        get() {
            val identity = session?.accountIdentifier
            if (identity != null) {
                // 식별자 종류의 순서: 1 = 전화번호, 2 = 이메일
                when (identity.type?.ordinal) {
                    1 -> return TransferAccountInfo(
                        TransferAccountInfo.Type.PHONE,
                        identity.identifier
                    )

                    2 -> return TransferAccountInfo(
                        TransferAccountInfo.Type.EMAIL,
                        identity.identifier
                    )

                    else -> {}
                }
            }
            return TransferAccountInfo(TransferAccountInfo.Type.UNKNOWN, "")
        }

    fun updateProgress(progress: RegisterAccountProgress) {
        val event = RegisterInitProgressData(progress.percent, progress.name)
        progressEvent = event
        notifyNext(event)
    }


    fun requestSecondAuthDetails(resultListener: ResultCallback) {
        val task: CancelableJob = object : CancelableJob(resultListener) {
            override fun compute(): Any? {
                val request = session
                val webAuthDetails: WebAuthDetails?
                if (request != null) {
                    if (CommonUtils.isNullOrEmpty(request.sessionId)) {
                        throw IllegalStateException("issueWebAuthDetailsForSecondAuth() sessionId=${request.sessionId}")
                    }
                    val client = request.client
                    val sessionId = request.sessionId
                    val args = IssueWebAuthDetailsForSecondAuthArgs()
                    args.sessionId = sessionId
                    client.sendBase("issueWebAuthDetailsForSecondAuth", args)
                    val result = IssueWebAuthDetailsForSecondAuthResult()
                    client.receiveBase(result, "issueWebAuthDetailsForSecondAuth")
                    if (!result.isSetSuccess()) {
                        val error = result.e
                        if (error != null) {
                            throw error
                        }
                        throw TApplicationException(5, "")
                    }
                    val details = result.success
                    request.webAuthDetails = details
                    request.updateWebAuthDetails(details)
                    request.updateState()
                    webAuthDetails = request.webAuthDetails!!
                } else {
                    webAuthDetails = null
                }
                return webAuthDetails
            }
        }
        lock.submitDefault(task)
    }


    fun requestPhoneVerification(resultListener: ResultCallback) {
        val task = MigrateUsingPhoneCall(this, null, resultListener, resultListener)
        lock.submitDefault(task)
    }

    /**
     * Opens a session when there is none and asks which ways the number can be verified; the
     * listener gets the result.
     */
    fun requestVerification(countryCode: String, phoneNumber: String, resultListener: ResultCallback) {
        lock.submitDefault(PhoneVerificationTask(this, phoneNumber, countryCode, resultListener, resultListener))
    }

    /** Asks the server to send the PIN to the verified number again, by SMS. */
    fun requestSmsCode(resultListener: ResultCallback) {
        lock.submitDefault(RequestSmsCodeCall(this, resultListener, resultListener))
    }

    /** Asks the server to read the PIN out in a voice call instead of an SMS. */
    fun requestTts(resultListener: ResultCallback) {
        lock.submitDefault(RequestTtsTask(this, resultListener, resultListener))
    }

    enum class CallbackType {
        REGISTER_DEVICE_SUCCESS,
        VERIFY_FAILED,

        VERIFY_NEW_USER,
        VERIFY_NEW_USER_ANOTHER_DEVICE_USING_NUMBER,
        VERIFY_MIGRATION_USER,
        VERIFY_MIGRATION_USER_ANOTHER_DEVICE,
        VERIFY_MIGRATION_USER_SAME_DEVICE,
        VERIFY_NEED_MIGRATION_PINCODE,

        VERIFY_NEED_SECURITY_CENTER,
        VERIFY_FAILED_SECURITY_CENTER,

        REGISTER_INITIALIZED,
        REGISTER_INIT_PROGRESS,
        NOTIFY_PRIMARY_EMAIL_LOGIN_SUCCESS
    }
}
