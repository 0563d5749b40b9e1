/*
 * Runnable posted by MainActivityCallback that shows LAN notifications for the MainActivity held
 * by that callback.
 */
package com.linecorp.linelite.ui.android.main;

import app.chat.api.AppUtilKt;

final class LanStartTask implements Runnable {

	private MainActivityCallback callback;

	LanStartTask(MainActivityCallback callback) {
		this.callback = callback;
	}

	@Override public final void run() {
		AppUtilKt.showLanNotifications(callback.activity);
	}

}
