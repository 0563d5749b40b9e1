/*
 * Runnable that, when run, starts the secondary PIN login activity from the application context
 * with the stored id and text; NotiPresenterImpl.showSecondaryPin schedules it on the main thread.
 */
package com.linecorp.linelite.app.base.impl;

import android.content.Context;

import com.linecorp.linelite.app.main.LineApplication;
import com.linecorp.linelite.ui.android.main.SecondaryPinActivity;

final class SecondaryPinTask implements Runnable {

	private NotiPresenterImpl owner;
	private long pinId;
	private String pinText;
	
	SecondaryPinTask(NotiPresenterImpl owner, long pinId, String pinText) {
		super();
		this.owner = owner;
		this.pinId = pinId;
		this.pinText = pinText;
	}

	@Override
	public final void run() {
		Context context = LineApplication.getInstance().getApplicationContext();
		context.startActivity(SecondaryPinActivity.createLoginIntent(context, pinId, pinText));
	}
}
