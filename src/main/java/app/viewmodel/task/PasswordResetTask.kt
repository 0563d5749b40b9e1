/*
 * Requests a password reset for a LINE identity given by email, using the device's language.
 * compute sends the request, reads the matching result, and rethrows any error carried in it.
 * Success is signalled by returning Unit.
 */
package app.viewmodel.task

import app.core.AppRuntime
import app.job.CancelableJob
import app.rpc.result.IdentityProvider
import app.rpc.result.RequestAccountPasswordResetArgs
import app.rpc.result.RequestAccountPasswordResetResult
import app.util.ResultCallback
import java.util.Locale

class PasswordResetTask(
    val email: String,
    val continuation: ResultCallback,
    callback: ResultCallback
): CancelableJob(callback) {

    override fun compute(): Any? {
        val client = AppRuntime.thriftClientFactory.getAccountClient()
        val provider = IdentityProvider.LINE
        // Only the language code is sent, for example "en" for an en_US locale.
        val language = Locale.getDefault().language
        val args = RequestAccountPasswordResetArgs()
        args.provider = provider
        args.identifier = email
        args.locale = language
        // The send and receive must pair in this order under the same method name.
        client.send("requestAccountPasswordReset", args)
        val result = RequestAccountPasswordResetResult()
        client.receive(result, "requestAccountPasswordReset")
        result.error?.let { throw it }
        return Unit
    }

}
