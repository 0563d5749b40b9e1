/*
 * Closes the notification screen's progress dialog after an update request. On success it
 * refreshes the views; on failure it shows the error and leaves the views as they are.
 */
package com.linecorp.linelite.ui.android.setting;

import com.linecorp.linelite.app.module.base.util.ResultCallback;
import app.ui.bitmap.UiUtil;

final class NotificationUpdateCallback implements ResultCallback {
    private SettingNotificationActivity activity;

    NotificationUpdateCallback(final SettingNotificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(final Object object) {
        activity.dismissProgressDialog();
        // The result object is ignored; updateViews rebuilds the screen from whatever state the
        // activity reads.
        activity.updateViews();
    }

    @Override
    public final void onFailure(final Throwable error) {
        activity.dismissProgressDialog();
        UiUtil.showError(activity, error);
    }
}
