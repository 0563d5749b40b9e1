/*
 * Completes moving an account by phone using the register session on RegisterViewModel. It first
 * calls migratePrimaryUsingPhone with the session id. It then clears the previous user's data and
 * saves the returned auth token together with the session's phone number and country code. A
 * missing session id, token, phone number or country code raises IllegalStateException before
 * anything is cleared.
 */
package app.viewmodel.task

import app.auth.rpc.MigratePrimaryUsingPhoneArgs
import app.auth.rpc.MigratePrimaryUsingPhoneResult
import app.core.AppCleaner
import app.core.AppRuntime
import app.job.CancelableJob
import app.prefs.PrefKeys
import app.store.prefs.LoginInfoStore
import app.util.CommonUtils
import app.util.ResultCallback
import com.linecorp.linelite.app.main.account.AccountInitializeStatus
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.RegisterViewModel
import org.apache.thrift.TApplicationException as ThriftException

class MigrateUsingPhoneCall(
    val viewModel: RegisterViewModel,
    val authCode: String?,
    val callback: ResultCallback,
    module: ResultCallback
) : CancelableJob(module) {

    override fun compute(): Any? {
        // A non-null authCode is stored as the session password before the migrate call is made.
        if (authCode != null) viewModel.session?.setPassword(authCode)
        // If the session is null, this whole block is skipped and the null check further down
        // throws instead.
        viewModel.session?.apply {
            if (CommonUtils.hasNull(sessionId)) {
                throw IllegalStateException(String.format(
                    "%s() sessionId=%s", "migratePrimaryUsingPhone", sessionId))
            }
            rpcClient.let {
                val sendContext = MigratePrimaryUsingPhoneArgs()
                sendContext.authSessionId = sessionId
                it.send("migratePrimaryUsingPhone", sendContext)
                val receiveContext = MigratePrimaryUsingPhoneResult()
                it.receive(receiveContext, "migratePrimaryUsingPhone")
                // The response is kept on the session so the auth token can be read below. Failure
                // rethrows the auth exception, or a generic Thrift exception if none was set.
                if (receiveContext.isSetSuccess) {
                    migratePrimaryResponse = receiveContext.success
                    logResponse(migratePrimaryResponse)
                    dumpState()
                    migratePrimaryResponse!!
                } else {
                    throw receiveContext.authException ?: ThriftException(5, "")
                }
            }
        }
        val authToken = viewModel.session?.migratePrimaryResponse?.authToken
        val phoneNumber = viewModel.session?.phoneVerifMethod?.prettifiedPhoneNumber
        val countryCode = viewModel.session?.userPhoneNumber?.countryCode
        // All three values must be present, because they are exactly what gets saved as the new
        // auth info.
        val hasNull = CommonUtils.hasNull(authToken, phoneNumber, countryCode)
        if (hasNull) {
            val errMsg = String.format("requestMigrate() authToken=%s phoneNumber=%s countryCode=%s", authToken, phoneNumber, countryCode)
            throw IllegalStateException(errMsg)
        }
        // The agreement timestamp and the EEA country list are read before clearPrevUserData and
        // written back after it, so both values are kept across the clear.
        val agreementTimestamp = PrefKeys.registerAgreementTimestamp.value
        val eeaCountries = PrefKeys.eeaCountries.countries
        AppCleaner.clearPrevUserData()
        PrefKeys.registerAgreementTimestamp.set(agreementTimestamp)
        PrefKeys.eeaCountries.countries = eeaCountries
        LoginInfoStore.getInstance().put("LAST_LOGIN_MID", "")
        AppRuntime.saveAuthInfo(authToken, phoneNumber, countryCode)
        // The account is marked as a migration user and flagged as not yet initialized.
        PrefKeys.accountInitializeStatus.set(AccountInitializeStatus.MIGRATION_USER.value.toLong())
        AppRuntime.lineAccountInfo
        PrefKeys.accountInitialized.set(false)
        return null
    }
}
