/*
 * Runnable run after a delay that asks UiUtil to show the keyboard for one edit text; the activity
 * argument is accepted but not stored.
 */
package com.linecorp.linelite.app.module.android.mvvm;

import android.widget.EditText;

import app.ui.bitmap.UiUtil;

final class ShowKeyboardTask implements Runnable{
	private EditText editText;
	ShowKeyboardTask(BaseActivity activity, EditText et){
		editText = et;
	}
	
	@Override public final void run() {
		UiUtil.showKeyboard(editText);
	}
}
