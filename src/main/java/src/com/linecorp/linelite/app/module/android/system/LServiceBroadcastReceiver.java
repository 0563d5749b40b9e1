/*
 * Receiver that only logs the action of each broadcast it gets.
 */
package com.linecorp.linelite.app.module.android.system;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.linecorp.linelite.app.module.base.log.LOG;

public class LServiceBroadcastReceiver extends BroadcastReceiver{
	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		// A broadcast without an action is logged as null.
		LOG.log("###", "### LServiceBroadcastReceiver ### " + " action=" + action);
	}

}
