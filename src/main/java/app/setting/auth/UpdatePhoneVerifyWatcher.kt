/*
 * Enables the next button only when the code length equals pinLength exactly; with a pinLength of
 * 6, both five and seven characters disable it.
 */
package app.setting.auth

import com.linecorp.linelite.ui.android.setting.UpdatePhoneVerifyFragment
import com.linecorp.linelite.ui.android.widget.RegistrationEditTextLayout

class UpdatePhoneVerifyWatcher(private val fragment: UpdatePhoneVerifyFragment) : RegistrationEditTextLayout.OnInputTextListener {
    override fun onInputText(inputText: String) {
        fragment.btnNext.isEnabled = fragment.etVerifyCode.text.length == fragment.pinLength
    }
}
