package app.setting.auth

import com.linecorp.linelite.ui.android.setting.UpdateEmailPasswordInputFragment
import com.linecorp.linelite.ui.android.widget.CommonEditTextLayout

/**
 * Watches one of the three fields of the email and password screen (index 0 the email, 1 and 2
 * the passwords). Whichever field changes, Next is re-checked against all three.
 */
class UpdateInputWatcher(
    val index: Int,
    private val fragment: UpdateEmailPasswordInputFragment
) : CommonEditTextLayout.OnInputTextListener {
    override fun onInputText(inputText: String) {
        UpdateEmailPasswordInputFragment.updateNextButtonState(fragment)
    }
}
