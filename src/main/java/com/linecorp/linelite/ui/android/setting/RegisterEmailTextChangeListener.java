package com.linecorp.linelite.ui.android.setting;

import com.linecorp.linelite.ui.android.widget.TextChangeListener;

/**
 * Shared by the three fields of SettingRegisterEmailActivity: the text is ignored and the
 * register button's state is worked out again on every change.
 */
final class RegisterEmailTextChangeListener implements TextChangeListener {
    private final SettingRegisterEmailActivity activity;

    RegisterEmailTextChangeListener(SettingRegisterEmailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(String text) {
        activity.updateSubmitEnabled();
    }
}
