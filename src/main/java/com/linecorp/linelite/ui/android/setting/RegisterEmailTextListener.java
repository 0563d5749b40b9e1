/*
 * Forwards every change in the email text to the activity so that it can re-evaluate whether
 * submit is enabled.
 */
package com.linecorp.linelite.ui.android.setting;

import com.linecorp.linelite.ui.android.widget.OnValueChangedListener;

final class RegisterEmailTextListener implements OnValueChangedListener {

    private SettingRegisterEmailActivity activity;

    RegisterEmailTextListener(final SettingRegisterEmailActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void onValueChanged(final String text) {
        // The text argument is not used; updateSubmitEnabled reads its own state.
        activity.updateSubmitEnabled();
    }
}
