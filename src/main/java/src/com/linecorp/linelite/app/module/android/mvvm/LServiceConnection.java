/*
 * Service connection that only logs connect and disconnect events at debug level; the context
 * passed to the constructor is not kept.
 */
package com.linecorp.linelite.app.module.android.mvvm;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.linecorp.linelite.app.module.base.log.LOG;

public final class LServiceConnection implements ServiceConnection{
	public LServiceConnection(Context context){ }
	
	@Override 
	public final void onServiceConnected(ComponentName name, IBinder service){
		LOG.debug("LServiceConnection.onServiceConnected() name="+name);
	}

	@Override
	public final void onServiceDisconnected(ComponentName name) {
		// The system calls this when the bound service's process is lost, not on a normal unbind.
		LOG.debug("LServiceConnection.onServiceDisconnected() name="+name);
	}
}
