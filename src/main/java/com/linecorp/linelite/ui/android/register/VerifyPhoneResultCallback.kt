/*
 * Routes the result of phone verification to the next registration step. Any other result type,
 * null included, returns with no action. DIFFERENT_DEVICE and NEW_NUMBER each hand a fragment to
 * the host fragment, while both same-device cases lead to the shared migrate action: directly,
 * behind an OK dialog, or after web second authentication.
 */
package com.linecorp.linelite.ui.android.register

import android.app.Activity
import app.register.LoadingErrorListener as AuthErrorListener
import app.runnable.FunctionRunnable
import com.linecorp.linelite.ui.android.register.RegisterAccountConfirmFragment
import com.linecorp.linelite.ui.android.register.RegisterAccountNotFoundFragment
import com.linecorp.linelite.ui.android.register.RegisterAddFriendsFragment
import app.locale.xlt.XltMessageLoader
import app.ui.bitmap.UiUtil
import com.linecorp.linelite.app.main.LineApplication
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.RegisterViewModel.VerifyPhoneResult
import com.linecorp.linelite.ui.android.common.SingleFragmentActivity

class VerifyPhoneResultCallback(private val fragment: RegisterPhoneVerifyFragment, activity: Activity) : AuthErrorListener(activity) {

    override fun onSuccess(result: Any?) {
        fragment.viewModel.session?.logState()

        // Built once so the same action can run at once, be wrapped for a dialog, or be handed to
        // WebAuthDetailsCallback. It requests phone verification again, then finishes the activity
        // and opens the add-friends screen.
        val migrate = {
            fragment.viewModel.requestPhoneVerification(object : AuthErrorListener(activity) {
                override fun onSuccess(result: Any?) {
                    activity.finish()
                    SingleFragmentActivity.start(context, RegisterAddFriendsFragment())
                }
            })
        }

        when (result as? VerifyPhoneResult ?: return)
        {
            VerifyPhoneResult.DIFFERENT_DEVICE -> fragment.onFragmentReady(RegisterAccountConfirmFragment())
            VerifyPhoneResult.NEW_NUMBER -> fragment.onFragmentReady(RegisterAccountNotFoundFragment())
            VerifyPhoneResult.SAME_DEVICE -> {
                if (LineApplication.isLineInstalled()) {
                    // When the LINE app is installed, migrate is given to the dialog as its
                    // runnable instead of running at once.
                    UiUtil.showOkDialog(context, XltMessageLoader.getMessage(337), FunctionRunnable(migrate))
                } else {
                    migrate()
                }
            }
            VerifyPhoneResult.SAME_DEVICE_WEB_BASED -> {
                // The web path keeps migrate inside WebAuthDetailsCallback, which
                // WebAuthUriHandler later runs.
                fragment.viewModel.requestSecondAuthDetails(WebAuthDetailsCallback(migrate, activity))
            }
        }
    }
}
