/*
 * Callable that builds one trace line about a phone-number input error and writes it to the crash
 * reporter. The line holds the ErrorInfo reason, the country ISO code, the SIM phone number and
 * the SIM ISO code, then the network operator name.
 */
package com.linecorp.linelite.app.module.base.util

import app.core.AppRuntime
import app.rpc.result.ErrorInfo
import com.linecorp.linelite.app.main.LineApplication
import app.agreement.account.CountryInfo
import kotlin.Exception

class InputPhoneNumberErrTrace(
    private val error: Throwable,
    private val countryInfo: CountryInfo?,
    private val simPhoneNumber: String?,
    private val simIsoCode: String?,
) : () -> Unit {

    override fun invoke() {
        AppRuntime.crashReporter.logTrace(
            StringBuilder().apply {
                append("[LINELITE-806] ")
                append("te=")
                // A non-ErrorInfo error or a null country appends the text null rather than
                // failing.
                append((error as? ErrorInfo)?.reason)
                append(", ci=")
                append(countryInfo?.isoCode)
                append(", simPhone=")
                append(simPhoneNumber)
                append(", simIso=")
                append(simIsoCode)
                append(" op=")
                // A failure reading the operator name is swallowed, so the trace is still written
                // and ends at op=.
                try{
                    append(LineApplication.getTelephonyManager().networkOperatorName)
                }catch (ex: Exception){
                }
            }.toString()
        )
    }
}
