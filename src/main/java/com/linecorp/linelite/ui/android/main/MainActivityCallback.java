package com.linecorp.linelite.ui.android.main;

import com.linecorp.linelite.app.module.base.util.Listener;
import com.linecorp.linelite.ui.android.common.UIUtil;

final class MainActivityCallback implements Listener {

	final MainActivity activity;

	MainActivityCallback(MainActivity activity) {
		this.activity = activity;
	}

	/**
	 * The event may fire on any thread, so notifications are shown from the main thread.
	 */
	@Override public final void onEvent(Object r) {
		UIUtil.runOnMainThread(new LanStartTask(this));
	}

}
