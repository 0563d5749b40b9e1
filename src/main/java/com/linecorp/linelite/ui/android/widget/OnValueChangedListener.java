package com.linecorp.linelite.ui.android.widget;

/**
 * Gets the new text of an input field each time it changes.
 */
public interface OnValueChangedListener {

    void onValueChanged(String value);
}
