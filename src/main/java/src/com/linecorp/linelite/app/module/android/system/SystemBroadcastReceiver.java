/*
 * Handles system broadcasts; only connectivity changes have an effect, and only after the
 * application is initialized, when NetworkStateManager is asked to broadcast. The user-present,
 * locale, power and GTALK_CONNECTED actions are matched but do nothing.
 */
package com.linecorp.linelite.app.module.android.system;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.linecorp.linelite.app.main.LineApplication;
import com.linecorp.linelite.app.module.base.log.LOG;
import com.linecorp.linelite.app.module.network.NetworkStateManager;

public class SystemBroadcastReceiver extends BroadcastReceiver{
	@Override
	public void onReceive(Context context, Intent intent) {
		// A null intent is ignored before its action is read.
		if(intent == null){
			return ;
		}
		
		String action = intent.getAction();
		LOG.debug("SystemBroadcastReceiver.onReceive() action=" + action );
		if(ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
			// Connectivity changes that arrive before LineApplication reports itself initialized
			// are dropped, not queued.
			if(LineApplication.isInitialized()) {
				LOG.debug("SystemBroadcastReceiver.onReceive() intent=" + intent );
				NetworkStateManager.getInstance().broadcast();
			}
		}
		else if(Intent.ACTION_USER_PRESENT.equals(action)) {
			
		}
		else if(Intent.ACTION_LOCALE_CHANGED.equals(action) == true) {
			
		}
		else if("android.intent.action.GTALK_CONNECTED".equals(action) == true || Intent.ACTION_POWER_CONNECTED.equals(action) == true) {
			
		}
		else if(Intent.ACTION_POWER_DISCONNECTED.equals(action) == true) {
			
		}
		    
	}
}
