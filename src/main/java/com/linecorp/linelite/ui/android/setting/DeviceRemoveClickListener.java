package com.linecorp.linelite.ui.android.setting;

import android.view.View;

import jp.quatenex.talk.protocol.thriftv1.LoginSession;

final class DeviceRemoveClickListener implements View.OnClickListener {
    
    final DeviceListActivity activity;
    private LoginSession device;
    
    DeviceRemoveClickListener (DeviceListActivity activity, LoginSession device) {
        this.activity = activity;
        this.device = device;
    }
    
    @Override
    public final void onClick (View view) {
        if (device != null) {
            String tokenKey = device.getTokenKey();
            activity.viewModel.removeDevice(tokenKey, new ChatRefreshCallback(this, activity));
        }
    }
}
