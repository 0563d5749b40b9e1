/*
 * Passes each phone number input change to the fragment's updateNextButtonState, so the fragment
 * owns the enable rule; inputText is ignored.
 */
package app.setting.auth

import com.linecorp.linelite.ui.android.setting.UpdatePhoneInputFragment
import com.linecorp.linelite.ui.android.widget.RegistrationEditTextLayout

class UpdatePhoneInputWatcher(
    private val fragment: UpdatePhoneInputFragment
) : RegistrationEditTextLayout.OnInputTextListener {
    override fun onInputText(inputText: String) {
        fragment.updateNextButtonState()
    }
}
