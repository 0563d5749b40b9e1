/*
 * Fetches the European Economic Area country list over Thrift and stores it in
 * PrefKeys.eeaCountries, returning null on success. A developer setting makes the task throw a
 * TException before any network call. A server error is rethrown, and a reply holding neither
 * success nor error becomes MISSING_RESULT.
 */
package app.viewmodel.task

import app.chat.tabs.DevSettings
import app.core.AppRuntime
import app.job.CancelableJob
import app.prefs.PrefKeys
import app.rpc.result.EconomicAreaFlag
import app.rpc.result.GetCountriesArgs
import app.rpc.result.GetCountriesResult
import app.util.ResultCallback
import com.linecorp.linelite.app.module.base.log.LOG
import org.apache.thrift.TApplicationException
import org.apache.thrift.TException

class FetchEeaCountriesTask(
    val scheduler: ResultCallback,
    callback: ResultCallback
) : CancelableJob(callback) {
    override fun compute(): Any? {
        LOG.log(LOG.LEVEL.INFO, "[AGREEMENT] GET_EEA_COUNTRIES")

        if (DevSettings.forceFailApiGetCountries.get()) {
            LOG.log(LOG.LEVEL.WARN, "FORCE_FAIL_API_GET_COUNTRIES")
            throw TException("FORCE_FAIL_API_GET_EEA_COUNTRIES")
        }

        // A new client is created for each run.
        val client = AppRuntime.thriftClientFactory.create()
        val args = GetCountriesArgs()
        args.countryGroup = EconomicAreaFlag.EUROPEAN_ECONOMIC_AREA
        // send the getCountries call and read its result
        client.send("getCountries", args)
        val result = GetCountriesResult()
        client.receive(result, "getCountries")
        if (result.isSetSuccess()) {
            // The stored list is replaced only on success, so a failed fetch keeps the previous
            // one.
            PrefKeys.eeaCountries.countries = result.success
            return null
        }
        result.error?.let { throw it }
        throw TApplicationException(TApplicationException.MISSING_RESULT, "")
    }

}
