package com.linecorp.linelite.ui.android.setting;

import app.util.ResultCallback;

/**
 * Result of logging out one device row (DeviceRemoveClickListener): on success the session list is
 * loaded again, so the removed session's row disappears; a failure goes to the screen's error
 * handling. Both run on the main thread.
 */
final class ChatRefreshCallback implements ResultCallback {

    final DeviceRemoveClickListener listener;
    final DeviceListActivity activity;

    ChatRefreshCallback(DeviceRemoveClickListener listener, DeviceListActivity activity) {
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        if (!activity.isFinishing()) {
            activity.viewModel.loadSessions();
        }
    }

    @Override
    public void onException(Throwable e) {
        activity.onException(e);
    }
}
