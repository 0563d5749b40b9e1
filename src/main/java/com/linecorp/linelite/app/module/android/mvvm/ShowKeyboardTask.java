/*
 * Runnable that shows the soft keyboard for one EditText; focusAndShowKeyboard schedules it 500 ms
 * after its first request.
 */
package com.linecorp.linelite.app.module.android.mvvm;

import android.widget.EditText;

import app.ui.bitmap.UiUtil;

final class ShowKeyboardTask implements Runnable {

    private BaseActivity activity;
    private EditText editText;

    ShowKeyboardTask(BaseActivity activity, EditText editText) {
        this.activity = activity;
        this.editText = editText;
    }

    @Override
    public final void run() {
        UiUtil.showKeyboard(editText);
    }
}
