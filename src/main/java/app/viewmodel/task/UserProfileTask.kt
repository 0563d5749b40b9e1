/*
 * Fetches the user profile for the register session. It sets the phone number as the session
 * password, throws if the session id is missing, and stores and logs the getUserProfile response
 * on the session.
 */
package app.viewmodel.task

import app.job.CancelableJob
import app.util.CommonUtils
import app.util.ResultCallback
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.RegisterViewModel

/**
 * 사용자 프로필을 받아오는 작업.
 *
 */
class UserProfileTask(
        private val registerViewModel: RegisterViewModel,
        private val phoneNumber: String,
        private val callback: ResultCallback?,
        parentCallback: ResultCallback?
) : CancelableJob(parentCallback) {

    @Throws(Exception::class)
    override fun compute(): Any? {
        registerViewModel.session?.setPassword(phoneNumber)

        // With a null session nothing is fetched, and the task still returns null.
        registerViewModel.session?.let {
            if (CommonUtils.hasNull(it.sessionId)) {
                throw IllegalStateException("getUserProfile() sessionId=" + it.sessionId)
            }
            it.getUserProfileResponse = it.rpcClient.getUserProfile(it.sessionId, it.extraAuthData)
            it.logResponse(it.getUserProfileResponse)
        }
        return null
    }
}
