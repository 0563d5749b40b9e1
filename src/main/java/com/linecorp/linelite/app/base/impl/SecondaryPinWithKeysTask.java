/*
 * Carries the flags, type, class value, two key byte arrays and text given to
 * NotiPresenterImpl.showSecondaryPinWithKeys, and on run starts the activity from
 * SecondaryPinActivity.createE2eeKeyExchangeIntent. Only the array references are stored, so
 * changes the caller makes before the delayed run are what the task passes on.
 */
package com.linecorp.linelite.app.base.impl;

import android.content.Context;

import com.linecorp.linelite.app.main.LineApplication;
import com.linecorp.linelite.ui.android.main.SecondaryPinActivity;

final class SecondaryPinWithKeysTask implements Runnable {

	private NotiPresenterImpl owner;

	private long flags;
	private int type;
	private int clazz;
	private byte[] keyA;
	private byte[] keyB;
	private String text;
	
	SecondaryPinWithKeysTask(NotiPresenterImpl owner, long flags, int type, int clazz, byte[] keyA, byte[] keyB, String text) {
		super();
		this.owner = owner;
		this.flags = flags;
		this.type = type;
		this.clazz = clazz;
		this.keyA = keyA;
		this.keyB = keyB;
		this.text = text;
	}

	@Override
	public final void run() {
		Context context = LineApplication.getInstance().getApplicationContext();
		context.startActivity(SecondaryPinActivity.createE2eeKeyExchangeIntent(context, flags, type, clazz, keyA, keyB, text));
	}
}
