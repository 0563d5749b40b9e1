/*
 * Finishes the stored activity when run; any exception from finish() is logged with the activity's
 * string form as the message and is not rethrown.
 */
package com.linecorp.linelite.ui.android.common;

import android.app.Activity;

import com.linecorp.linelite.app.module.base.log.LOG;

public final class ActivityFinisher implements Runnable {
	private Activity activity;
	public ActivityFinisher(Activity paramActivity) {
		this.activity = paramActivity;
	}

	public final void run() {
		try {
			activity.finish();
			return;
		} catch (Exception paramThrowable) {
			LOG.error(paramThrowable, "" + this.activity);
		}
	}
}
