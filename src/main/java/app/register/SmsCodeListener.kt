/*
 * Puts a received SMS code into the verify field and clicks Next programmatically, so the flow
 * advances without user input. If the edit text is null, the click still fires. Errors are only
 * logged.
 */
package app.register

import com.linecorp.linelite.app.module.base.log.LOG
import com.linecorp.linelite.ui.android.register.RegisterPhoneVerifyFragment

internal class SmsCodeListener(val fragment: RegisterPhoneVerifyFragment) : SmsCallback {

    override fun onError(reason: String) {
        LOG.log(LOG.LEVEL.ERR, "SmsVerificationCodeListener.onError()" + " reason=" + reason)
    }

    override fun onCodeReceived(code: String) {
        fragment.etVerifyCode.editText?.setText(code)
        fragment.btnNext.performClick()
    }
}
