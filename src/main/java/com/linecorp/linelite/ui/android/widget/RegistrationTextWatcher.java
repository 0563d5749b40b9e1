package com.linecorp.linelite.ui.android.widget;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Only afterTextChanged acts. Every edit triggers the layout's updateTextState.
 */
final class RegistrationTextWatcher implements TextWatcher {
    private RegistrationEditTextLayout layout;

    RegistrationTextWatcher(RegistrationEditTextLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void afterTextChanged(Editable msg) {
        this.layout.updateInputState();
    }

    @Override
    public final void beforeTextChanged(CharSequence msg, int charSeq, int p1, int p2) {
    }

    @Override
    public final void onTextChanged(CharSequence msg, int charSeq, int p1, int p2) {
    }
}
