/*
 * Handles the result of a phone number verification. FAILED shows an information dialog. SUCCESS
 * at once runs a FinishVerificationTask on the settings view model's taskRunner, with the
 * fragment's verifySuccessListener as its callback. The two device-specific success results run
 * the same task only after the user confirms a prompt. Data that is null or not an
 * UpdatePhoneNumberVerificationResult is ignored.
 */
package app.setting.auth

import android.content.Context
import app.res.Localization
import app.ui.bitmap.UiUtil
import app.util.LoadingErrorListener
import app.viewmodel.task.FinishVerificationTask
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.UpdatePhoneNumberVerificationResult
import com.linecorp.linelite.ui.android.setting.UpdatePhoneVerifyFragment

class UpdatePhoneVerifyResultCallback(
    private val fragment: UpdatePhoneVerifyFragment,
    context: Context
) : LoadingErrorListener(context) {
    override fun onSuccess(data: Any?) {
        (data as? UpdatePhoneNumberVerificationResult
            )?.also {
            when (it) {
                UpdatePhoneNumberVerificationResult.FAILED -> {
                    UiUtil.informDialog(context, Localization.getMessage(401))
                }
                UpdatePhoneNumberVerificationResult.SUCCESS -> {
                    fragment.settingsViewModel.run {
                        // A new task is built for each result, with the view model passed in as
                        // run's receiver.
                        val task = FinishVerificationTask(
                            this,
                            fragment.verifySuccessListener
                        )
                        taskRunner.execute(task)
                    }
                }
                // Both values share one branch, so either device case shows the same prompt.
                UpdatePhoneNumberVerificationResult.SUCCESS_ANOTHER_DEVICES,
                UpdatePhoneNumberVerificationResult.SUCCESS_SAME_DEVICE -> {
                    // Finishes the verification only after the user confirms
                    UiUtil.askOkCancelShort(context, Localization.getMessage(447)) {
                        // Choosing Cancel leaves the verification unfinished, and this callback
                        // does nothing more.
                        fragment.settingsViewModel.run {
                            val task = FinishVerificationTask(
                                this,
                                fragment.verifySuccessListener
                            )
                            taskRunner.execute(task)
                        }
                    }
                }
            }
        }
    }
}
