package com.linecorp.linelite.ui.android.main;

import com.linecorp.linelite.app.module.android.lan.LanNotificationOperation;

/**
 * Reaches the activity through the callback that posted this task.
 */
final class LanStartTask implements Runnable {

	private MainActivityCallback callback;

	LanStartTask(MainActivityCallback callback) {
		this.callback = callback;
	}

	@Override public final void run() {
		LanNotificationOperation.showNotifications(callback.activity);
	}

}
