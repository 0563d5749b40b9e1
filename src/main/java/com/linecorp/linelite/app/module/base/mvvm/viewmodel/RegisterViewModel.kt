package com.linecorp.linelite.app.module.base.mvvm.viewmodel

import android.graphics.Bitmap
import app.auth.rpc.IssueWebAuthDetailsForSecondAuthArgs
import app.auth.rpc.IssueWebAuthDetailsForSecondAuthResult
import app.auth.rpc.IssueWebAuthDetailsForSecondAuthResponse
import app.auth.rpc.VerifyPhoneArgs
import app.auth.rpc.VerifyPhoneResult as VerifyPhoneRpcResult
import app.agreement.account.PrimaryLoginSession
import app.job.CancelableJob
import app.util.CommonUtils
import app.util.ResultCallback
import app.viewmodel.ViewModelListener
import app.viewmodel.ViewModelStore
import app.viewmodel.task.GetEmailVerifMethodTask
import app.viewmodel.task.VerifyAccountPasswordTask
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
            val identity = session?.extraAuthData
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
                val webAuthDetails: IssueWebAuthDetailsForSecondAuthResponse?
                if (request != null) {
                    if (CommonUtils.hasNull(request.sessionId)) {
                        throw IllegalStateException("issueWebAuthDetailsForSecondAuth() sessionId=${request.sessionId}")
                    }
                    val client = request.rpcClient
                    val sessionId = request.sessionId
                    val args = IssueWebAuthDetailsForSecondAuthArgs()
                    args.authSessionId = sessionId
                    client.sendBase("issueWebAuthDetailsForSecondAuth", args)
                    val result = IssueWebAuthDetailsForSecondAuthResult()
                    client.receiveBase(result, "issueWebAuthDetailsForSecondAuth")
                    if (!result.isSetSuccess()) {
                        val error = result.webAuthException
                        if (error != null) {
                            throw error
                        }
                        throw TApplicationException(TApplicationException.MISSING_RESULT, "")
                    }
                    val details = result.success
                    request.issueWebAuthDetailsForSecondAuthResponse = details
                    request.logResponse(details)
                    request.dumpState()
                    webAuthDetails = request.issueWebAuthDetailsForSecondAuthResponse!!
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

    /** The name accepted by validateProfile on the create-account screen. */
    val displayName: String?
        get() = session?.displayName

    /** Runs a task posted by a screen on this model's queue; results go to the task's listener. */
    inner class TaskBus {
        fun post(task: CancelableJob) {
            lock.submitDefault(task)
        }
    }

    val eventBus = TaskBus()

    fun register(listener: ViewModelListener) = addListener(listener)

    fun unregister(listener: ViewModelListener) = removeListener(listener)

    fun bind(listener: ViewModelListener) = addListener(listener)

    fun unbind(listener: ViewModelListener) = removeListener(listener)

    fun registerListener(listener: ViewModelListener) = addListener(listener)

    fun unregisterListener(listener: ViewModelListener) = removeListener(listener)

    /** The photo picked on the create-account screen, uploaded when setup finishes. */
    fun setProfileBitmap(bitmap: Bitmap?) {
        profileImage = bitmap
    }

    /**
     * Checks the PIN sent to the number (verifyPhone); the listener gets the VerifyPhoneResult that
     * picks the next screen.
     */
    fun verifyPhone(pinCode: String, resultListener: ResultCallback) {
        lock.submitDefault(object : CancelableJob(resultListener) {
            override fun compute(): Any? {
                val request = session ?: throw IllegalStateException("verifyPhone() session is null")
                if (CommonUtils.hasNull(request.sessionId, request.userPhoneNumber)) {
                    throw IllegalStateException("verifyPhone() sessionId=${request.sessionId} userPhoneNumber=${request.userPhoneNumber}")
                }
                val args = VerifyPhoneArgs()
                args.authSessionId = request.sessionId
                args.device = request.device
                args.userPhoneNumber = request.userPhoneNumber
                args.pinCode = pinCode
                request.rpcClient.sendBase("verifyPhone", args)
                val result = VerifyPhoneRpcResult()
                request.rpcClient.receiveBase(result, "verifyPhone")
                if (!result.isSetSuccess) {
                    throw result.exception ?: TApplicationException(TApplicationException.MISSING_RESULT, "")
                }
                val response = result.success
                request.verifyPhoneResponse = response
                request.logResponse(response)
                request.dumpState()
                if (!response.accountExist) {
                    return VerifyPhoneResult.NEW_NUMBER
                }
                if (!response.sameUdidFromAccount) {
                    return VerifyPhoneResult.DIFFERENT_DEVICE
                }
                // same device: a web-based second check (method 2) needs the web page first
                val secondAuth = request.getSecondAuthMethod().secondAuthMethod
                return if (secondAuth?.ordinal == 2) VerifyPhoneResult.SAME_DEVICE_WEB_BASED else VerifyPhoneResult.SAME_DEVICE
            }
        })
    }

    /** Moves the account verified on this same device here (migratePrimaryUsingPhone). */
    fun migrateSameDevice(resultListener: ResultCallback) {
        lock.submitDefault(MigrateUsingPhoneCall(this, null, resultListener, resultListener))
    }

    /** Web page for the second check of a same-device migration; the listener gets the response. */
    fun requestWebAuth(resultListener: ResultCallback) {
        requestSecondAuthDetails(resultListener)
    }

    /**
     * After the password was accepted, logs this device in to the account (migratePrimaryUsingPhone)
     * and stores the auth token.
     */
    fun validateProfile(resultListener: ResultCallback) {
        lock.submitDefault(MigrateUsingPhoneCall(this, null, resultListener, resultListener))
    }

    /** Logs in to the account shown on the confirm screen (migratePrimaryUsingPhone). */
    fun login(resultListener: ResultCallback) {
        lock.submitDefault(MigrateUsingPhoneCall(this, null, resultListener, resultListener))
    }

    /** Asks how an account with this email is verified; the listener gets the RegisterStepType. */
    fun getEmailVerifMethod(email: CharSequence, resultListener: ResultCallback) {
        lock.submitDefault(GetEmailVerifMethodTask(this, email.toString(), resultListener, resultListener))
    }

    /**
     * Checks the account password (verifyAccountUsingPwd), then asks for the second check; the
     * listener gets the SecondAuthMethod.
     */
    fun verifyAccountPassword(password: CharSequence, resultListener: ResultCallback) {
        lock.submitDefault(VerifyAccountPasswordTask(this, password.toString(), resultListener, resultListener))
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
