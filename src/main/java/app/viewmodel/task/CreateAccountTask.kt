/*
 * Registers a primary account through the register session's RPC client and stores the returned
 * auth token, prettified phone number and country code as the new login. A missing session id or
 * any missing response value throws, so nothing is saved. Before saving, previous user data is
 * wiped and the account is marked as a new, not yet initialized user.
 */
package app.viewmodel.task

import app.core.AppCleaner
import app.core.AppRuntime
import app.job.CancelableJob
import app.prefs.PrefKeys
import app.store.prefs.LoginInfoStore
import app.util.CommonUtils
import app.util.ResultCallback
import com.linecorp.linelite.app.main.account.AccountInitializeStatus
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.RegisterViewModel

/**
 * 계정을 등록하고 받은 인증 정보를 저장하는 작업.
 *
 */
class CreateAccountTask(
    private val registerViewModel: RegisterViewModel,
    private val phoneNumber: String,
    private val callback: ResultCallback?,
    parent: ResultCallback?
) :
    CancelableJob(parent) {

    @Throws(Exception::class)
    override fun compute(): Any? {
        registerViewModel.session?.setPassword(phoneNumber)

        registerViewModel.session?.let {
            if (CommonUtils.hasNull(it.sessionId)) {
                throw IllegalStateException("registerPrimaryUsingPhone() sessionId=" + it.sessionId)
            }
            it.registerPrimaryResponse = it.rpcClient.registerPrimaryUsingPhone(it.sessionId)
            it.logResponse(it.registerPrimaryResponse)
        }

        // If the session is null, all three values are null and the check below throws.
        val authToken = registerViewModel.session?.registerPrimaryResponse?.authToken
        // This local shadows the constructor parameter given to setPassword, so the saved number
        // is the prettified one from the session.
        val phoneNumber = registerViewModel.session?.phoneVerifMethod?.prettifiedPhoneNumber
        val countryCode = registerViewModel.session?.userPhoneNumber?.countryCode
        if (CommonUtils.hasNull(authToken, phoneNumber, countryCode)) {
            throw IllegalStateException("requestSetPasswordAndCreateAccount() authToken=$authToken phoneNumber=$phoneNumber countryCode=$countryCode")
        }

        // The agreement timestamp and EEA country set are read before clearPrevUserData and
        // written back after it, so they survive the wipe.
        val timestamp = PrefKeys.registerAgreementTimestamp.value
        val eeaSet = PrefKeys.eeaCountries.countries
        AppCleaner.clearPrevUserData()
        PrefKeys.registerAgreementTimestamp.set(timestamp)
        PrefKeys.eeaCountries.countries = eeaSet
        LoginInfoStore.getInstance().put("LAST_LOGIN_MID", "")
        AppRuntime.saveAuthInfo(authToken, phoneNumber, countryCode)
        PrefKeys.accountInitializeStatus.set(AccountInitializeStatus.NEW_USER.value.toLong())
        PrefKeys.accountInitialized.set(false)
        return null
    }
}
