/*
 * Runnable that finishes the given activity and logs any exception from finish() along with the
 * activity, instead of passing the exception on.
 */
package com.linecorp.linelite.ui.android.common;

import android.app.Activity;

import com.linecorp.linelite.app.module.base.log.LOG;

public final class FinishActivityRunnable implements Runnable {

	private Activity activity;	

	public FinishActivityRunnable(Activity activity){
		this.activity = activity;
	}	

	@Override
	public final void run() {
		try {
			activity.finish();
		} catch (Exception e) {
			// Concatenating with an empty string turns the activity into log text, and a null
			// activity becomes "null".
			LOG.error(e, ""+activity);
		}
	}
}
