/*
 * Click handler that asks the device list activity's view model to remove one session by its token
 * key, passing a ChatRefreshCallback built from this listener and the activity.
 */
package com.linecorp.linelite.ui.android.setting;

import android.view.View;

import app.rpc.result.Session2;

final class DeviceRemoveClickListener implements View.OnClickListener {
    
    final DeviceListActivity activity;
    private Session2 device;
    
    DeviceRemoveClickListener (DeviceListActivity activity, Session2 device) {
        this.activity = activity;
        this.device = device;
    }
    
    @Override
    public final void onClick (View view) {
        // If no session was given, a click does nothing.
        if (device != null) {
            String tokenKey = device.getTokenKey();
            activity.viewModel.removeDevice(tokenKey, new ChatRefreshCallback(this, activity));
        }
    }
}
