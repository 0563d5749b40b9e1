/*
 * Handles a tap on one device row's button by passing the row's getChatId() value to the
 * activity's DeviceListViewModel.logoutSession, with a SessionRevokeCallback that reloads the list
 * on success.
 */
package com.linecorp.linelite.ui.android.setting.devicelist;

import android.view.View;

import jp.quatenex.talk.protocol.thriftv1.DeliveryInfo;

final class DeviceItemClickListener implements View.OnClickListener {
    final DeviceListActivity activity;
    private DeliveryInfo device;

    DeviceItemClickListener(DeviceListActivity activity, DeliveryInfo device) {
        this.activity = activity;
        this.device = device;
    }

    @Override
    public void onClick(View v) {
        // A row built without a DeliveryInfo makes the tap do nothing.
        if (device != null) {
            String deviceID = device.getChatId();
            activity.deviceListViewModel.logoutSession(deviceID, new SessionRevokeCallback(this, activity));
        }
    }
}
