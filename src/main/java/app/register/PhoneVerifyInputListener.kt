/*
 * Recomputes the verify fragment's next-button state on every text change; the text itself is
 * ignored.
 */
package app.register

import com.linecorp.linelite.ui.android.register.RegisterPhoneVerifyFragment
import com.linecorp.linelite.ui.android.widget.RegistrationEditTextLayout

internal class PhoneVerifyInputListener(val fragment: RegisterPhoneVerifyFragment) :
        RegistrationEditTextLayout.OnInputTextListener {
    override fun onInputText(s: String) {
        fragment.updateNextButtonState()
    }
}
