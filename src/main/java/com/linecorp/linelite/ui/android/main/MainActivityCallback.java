/*
 * Listener that ignores the event payload and posts a LanStartTask to the main thread for its
 * MainActivity.
 */
package com.linecorp.linelite.ui.android.main;

import com.linecorp.linelite.app.module.base.util.Listener;
import app.ui.bitmap.UiUtil;

final class MainActivityCallback implements Listener {

	final MainActivity activity;

	MainActivityCallback(MainActivity activity) {
		this.activity = activity;
	}

	@Override public final void onEvent(Object r) {
		UiUtil.runOnMainThread(new LanStartTask(this));
	}

}
