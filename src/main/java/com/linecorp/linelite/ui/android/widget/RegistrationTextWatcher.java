/*
 * Watches a registration input field. After each change to its text, it asks the
 * RegistrationEditTextLayout to update its input state. The before-change and on-change callbacks
 * do nothing.
 */
package com.linecorp.linelite.ui.android.widget;

import android.text.Editable;
import android.text.TextWatcher;

final class RegistrationTextWatcher implements TextWatcher {
    private RegistrationEditTextLayout layout;

    RegistrationTextWatcher(RegistrationEditTextLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // This runs after every edit, including when setInputText is called from code.
        this.layout.updateInputState();
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
