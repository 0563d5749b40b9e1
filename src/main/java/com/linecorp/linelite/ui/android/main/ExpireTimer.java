/*
 * Scheduled job that, when it fires, posts an ActivityFinisher for its SecondaryPinActivity to the
 * main thread, so the finish runs on the UI thread.
 */
package com.linecorp.linelite.ui.android.main;

import com.linecorp.linelite.app.module.base.util.ScheduledJob;
import app.ui.bitmap.UiUtil;
import com.linecorp.linelite.ui.android.common.ActivityFinisher;

final class ExpireTimer extends ScheduledJob {

	private SecondaryPinActivity activity;

	ExpireTimer(SecondaryPinActivity activity, String name) {
		super(name, 0);
		this.activity = activity;
	}

	@Override public final void run() {
		UiUtil.runOnMainThread(new ActivityFinisher(activity));
	}

}
