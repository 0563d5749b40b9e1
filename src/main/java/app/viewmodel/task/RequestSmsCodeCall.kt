/*
 * Asks the register session to send a PIN code by SMS and returns whatever that call returns; with
 * no session the job result is null.
 */
package app.viewmodel.task

import app.auth.rpc.VerifMethod
import app.job.CancelableJob
import app.util.ResultCallback
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.RegisterViewModel

class RequestSmsCodeCall(
    val viewModel: RegisterViewModel,
    val callback: ResultCallback,
    module: ResultCallback
) : CancelableJob(module) {

    override fun compute(): Any? {
        return viewModel.session?.sendPinCodeForPhone2(VerifMethod.SMS)
    }
}
