/*
 * Runnable that shows the stored message as a toast through UiUtil.
 */
package com.linecorp.linelite.ui.android.common;

import app.ui.bitmap.UiUtil;
final class ShowToastRunnable implements Runnable {
	ShowToastRunnable(String message){
		this.message = message;
	}
	
	private String message;

	@Override
	public final void run() {
		UiUtil.showToast(message);		
	}
}
