/*
 * Takes SMS verification results for the phone update flow: errors are only logged, and a received
 * code is written into the verify field and submitted at once.
 */
package app.setting.auth

import app.register.SmsCallback
import com.linecorp.linelite.app.module.base.log.LOG
import com.linecorp.linelite.ui.android.setting.UpdatePhoneVerifyFragment

class UpdatePhoneSmsListener(
    private val fragment: UpdatePhoneVerifyFragment) : SmsCallback {
    override fun onError(reason: String) {
        LOG.log(LOG.LEVEL.ERR, "SmsVerificationCodeListener.onError() reason=$reason")
    }

    override fun onCodeReceived(code: String) {
        fragment.etVerifyCode.editText?.setText(code)
        // The button runs its own click handling, as if the user had tapped it; if editText is
        // null, the code is not set but the click still happens.
        fragment.btnNext.performClick()
    }
}
