/*
 * Service connection that keeps the LService handed over through a LocalBinder. onServiceConnected
 * stores the binder's service and onServiceDisconnected clears it; both log the component name.
 */
package com.linecorp.linelite.app.module.android.mvvm;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.linecorp.linelite.app.module.base.log.LOG;

public final class LServiceConnection implements ServiceConnection {

    private Context context = null;
    private LService service = null;

    public LServiceConnection(Context context) {
	this.context = context;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
	LOG.info("LServiceConnection.onServiceConnected() name=" + name);
	// Binders of any other type are ignored, leaving service unchanged.
	if (service instanceof LocalBinder) {
	    this.service = ((LocalBinder) service).service;
	}
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
	LOG.info("LServiceConnection.onServiceDisconnected() name=" + name);
	// Cleared so no reference to a disconnected service is kept.
	this.service = null;
    }

}
