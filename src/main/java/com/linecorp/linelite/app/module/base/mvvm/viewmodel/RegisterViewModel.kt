package com.linecorp.linelite.app.module.base.mvvm.viewmodel

import android.graphics.Bitmap
import app.auth.rpc.IssueWebAuthDetailsForSecondAuthArgs
import app.auth.rpc.IssueWebAuthDetailsForSecondAuthResult
import app.auth.rpc.WebAuthDetails
import app.agreement.account.PrimaryLoginSession
import app.job.ResultJobTask
import app.util.CommonUtils
import app.util.ResultCallback
import app.viewmodel.ViewModelStore
import app.viewmodel.task.MigrateUsingPhoneCall
import app.viewmodel.task.RegisterInitProgressData
import org.apache.thrift.TApplicationException

class RegisterViewModel : ViewModelStore() {
    enum class VerifyPhoneResult {
        NEW_NUMBER,
        DIFFERENT_DEVICE,
        SAME_DEVICE,
        SAME_DEVICE_WEB_BASED
    }

    var accountInfo: PrimaryLoginSession? = null
    var progressEvent: RegisterInitProgressData? = null
    var profileImage: Bitmap? = null
    val phoneNumber: String
        get() = (accountInfo?.phoneVerifMethod?.prettifiedPhoneNumber ?: "")
    val deviceName: String
        get() = (accountInfo?.verifyPhoneResponse?.userProfile?.displayName ?: "")
    val transferAccountInfo: TransferAccountInfo
        get() {
            val identity = accountInfo?.accountIdentifier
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
        val task: ResultJobTask = object : ResultJobTask(resultListener) {
            override fun doJob(): Any? {
                val request = accountInfo
                val webAuthDetails: WebAuthDetails?
                if (request != null) {
                    if (CommonUtils.isNullOrEmpty(request.sessionId)) {
                        throw IllegalStateException("issueWebAuthDetailsForSecondAuth() sessionId=${request.sessionId}")
                    }
                    val client = request.client
                    val sessionId = request.sessionId
                    val args = IssueWebAuthDetailsForSecondAuthArgs()
                    args.sessionId = sessionId
                    client.b("issueWebAuthDetailsForSecondAuth", args)
                    val result = IssueWebAuthDetailsForSecondAuthResult()
                    client.a(result, "issueWebAuthDetailsForSecondAuth")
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
        requestHelper.submitDefault(task)
    }


    fun requestPhoneVerification(resultListener: ResultCallback) {
        val task = MigrateUsingPhoneCall(this, null, resultListener, resultListener)
        requestHelper.submitDefault(task)
    }
}
