/*
 * Holds the flags, PIN code and text passed to NotiPresenterImpl.showSecondaryPinWithText. When
 * the main thread runs it, it starts the activity built by
 * SecondaryPinActivity.createE2eeLoginIntent from the application context.
 */
package com.linecorp.linelite.app.base.impl;

import android.content.Context;

import com.linecorp.linelite.app.main.LineApplication;
import com.linecorp.linelite.ui.android.main.SecondaryPinActivity;

final class SecondaryPinWithTextTask implements Runnable {

	private NotiPresenterImpl owner;
	private long flags;
	private String pinCode;
	private String text;
	
	SecondaryPinWithTextTask(NotiPresenterImpl owner, long flags, String pinCode, String text) {
		super();
		this.owner = owner;
		this.flags = flags;
		this.pinCode = pinCode;
		this.text = text;
	}

	@Override
	public final void run() {
		Context context = LineApplication.getInstance().getApplicationContext();
		context.startActivity(SecondaryPinActivity.createE2eeLoginIntent(context, flags, pinCode, text));
	}
}
