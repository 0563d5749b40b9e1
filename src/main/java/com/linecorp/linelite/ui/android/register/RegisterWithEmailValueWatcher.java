/*
 * Re-evaluates the next button on each value change. The button is enabled only when the trimmed
 * email passes MiscUtils.isValidEmail and the password has at least four characters.
 */
package com.linecorp.linelite.ui.android.register;

import com.linecorp.linelite.app.module.base.util.MiscUtils;
import com.linecorp.linelite.ui.android.widget.OnValueChangedListener;

final class RegisterWithEmailValueWatcher implements OnValueChangedListener
{
    private RegisterWithEmailActivity activity;

    RegisterWithEmailValueWatcher(RegisterWithEmailActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onValueChanged(String text)
    {
        // The email is checked first; a field whose text is null skips its own check instead of
        // disabling the button.
        if (activity.emailInputLayout.getText() != null && MiscUtils.isValidEmail(activity.emailInputLayout.getText().toString().trim()) == false)
        {
            activity.nextButton.setEnabled(false);
        }
        else if (activity.passwordInputLayout.getText() != null && activity.passwordInputLayout.getText().toString().length() < 4)
        {
            // Example: password "abc" has length 3 and disables the button, while "abcd" reaches
            // the enabling branch.
            activity.nextButton.setEnabled(false);
        }
        else
        {
            activity.nextButton.setEnabled(true);
        }
    }
}
