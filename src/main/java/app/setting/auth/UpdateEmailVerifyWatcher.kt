/*
 * Enables the next button once the PIN field holds at least pinCodeLength characters; with a
 * length of 6, seven characters also keep it enabled.
 */
package app.setting.auth

import com.linecorp.linelite.ui.android.setting.UpdateEmailVerifyFragment
import com.linecorp.linelite.ui.android.widget.CommonEditTextLayout

class UpdateEmailVerifyWatcher(
    private val fragment: UpdateEmailVerifyFragment
) : CommonEditTextLayout.OnInputTextListener {
    override fun onInputText(inputText: String) {
        fragment.btnNext.isEnabled = fragment.etPinCode.text.length >= fragment.pinCodeLength
    }
}
