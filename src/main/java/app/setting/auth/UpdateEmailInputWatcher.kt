/*
 * On every input change, enables the next button exactly when the email field's current text
 * passes CommonUtils.isValidEmail; it reads etEmail directly and does not use inputText.
 */
package app.setting.auth

import app.util.CommonUtils
import com.linecorp.linelite.ui.android.setting.UpdateEmailInputFragment
import com.linecorp.linelite.ui.android.widget.CommonEditTextLayout

class UpdateEmailInputWatcher(
    private val fragment: UpdateEmailInputFragment
) : CommonEditTextLayout.OnInputTextListener {
    override fun onInputText(inputText: String) {
        fragment.btnNext.isEnabled = CommonUtils.isValidEmail(fragment.etEmail.text)
    }
}
