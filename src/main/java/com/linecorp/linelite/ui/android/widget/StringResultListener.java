package com.linecorp.linelite.ui.android.widget;

/**
 * Gets the text an input produced: the current text of a search or PIN field, or an entered value.
 */
public interface StringResultListener {

    void onResult(String result);
}
