/*
 * Asks for the PIN again by voice call (TTS) on the registration session the view model already
 * holds. If there is no session, nothing is sent and compute() returns null.
 */
package app.viewmodel.task

import app.job.CancelableJob
import app.util.ResultCallback
import app.auth.rpc.VerifMethod
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.RegisterViewModel

class RequestTtsTask(
    val viewModel: RegisterViewModel,
    val continuation: ResultCallback?,
    listener: ResultCallback?
) : CancelableJob(listener) {
    override fun compute(): Any? {
        return viewModel.session?.sendPinCodeForPhone2(VerifMethod.TTS)
    }
}
