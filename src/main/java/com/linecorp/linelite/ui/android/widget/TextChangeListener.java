package com.linecorp.linelite.ui.android.widget;

/**
 * Gets the text of a CommonEditTextLayout after each change (setTextChangeListener or
 * setOnInputTextListener). A listener overrides onTextChanged, or onSearchTextChanged for a search
 * field.
 */
public interface TextChangeListener extends CommonEditTextLayout.OnInputTextListener {

    default void onTextChanged(String text) {
        onSearchTextChanged(text);
    }

    default void onSearchTextChanged(String text) {
    }

    @Override
    default void onInputText(String text) {
        onTextChanged(text);
    }
}
