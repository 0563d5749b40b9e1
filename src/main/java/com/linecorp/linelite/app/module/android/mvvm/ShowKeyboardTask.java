package com.linecorp.linelite.app.module.android.mvvm;

import android.widget.EditText;

import com.linecorp.linelite.ui.android.common.UIUtil;

/**
 * This runs on the main thread 500 ms after focusAndShowKeyboard and repeats the keyboard request.
 */
final class ShowKeyboardTask implements Runnable {

    private BaseActivity activity;
    private EditText editText;

    ShowKeyboardTask(BaseActivity activity, EditText editText) {
        this.activity = activity;
        this.editText = editText;
    }

    @Override
    public final void run() {
        UIUtil.showKeyboard(editText);
    }
}
