/*
 * Runnable that shows the stored message in a message box through UiUtil, using the context given
 * at construction.
 */
package com.linecorp.linelite.ui.android.common;

import app.ui.bitmap.UiUtil;
import android.content.Context;

final class ShowMessageRunnable implements Runnable {
	ShowMessageRunnable(Context context, String message){
		this.context = context;
		this.message = message;
	}
	
	private Context context;
	private String message;

	@Override
	public final void run() {
		UiUtil.showMessageBox(context, message);		
	}
}
