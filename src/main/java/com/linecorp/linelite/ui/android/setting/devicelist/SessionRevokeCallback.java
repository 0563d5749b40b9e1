/*
 * After a successful session logout, reloads the session list through the clicked listener's
 * activity and its view model, which makes DeviceListActivity rebuild its rows.
 */
package com.linecorp.linelite.ui.android.setting.devicelist;

import android.content.Context;

import com.linecorp.linelite.app.module.base.util.ErrorDialogSubscriber;

final class SessionRevokeCallback extends ErrorDialogSubscriber {
    private DeviceItemClickListener listener;

    SessionRevokeCallback(DeviceItemClickListener listener, Context context) {
        super(context);
        this.listener = listener;
    }

    @Override
    public void onSuccess(Object o) {
        listener.activity.deviceListViewModel.loadSessions();
    }
}
