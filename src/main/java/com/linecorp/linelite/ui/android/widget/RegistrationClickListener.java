/*
 * Click handler for a RegistrationEditTextLayout. It takes the layout out of editing mode, then
 * empties its input text.
 */
package com.linecorp.linelite.ui.android.widget;

import android.view.View;

final class RegistrationClickListener implements View.OnClickListener {
    private RegistrationEditTextLayout layout;

    RegistrationClickListener(RegistrationEditTextLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void onClick(View v) {
        this.layout.setEditingLayout(false);
        this.layout.setInputText("");
    }
}
