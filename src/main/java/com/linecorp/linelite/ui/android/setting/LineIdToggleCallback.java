/*
 * Handles the result of a lineId request. A true result opens a confirmation dialog whose runnable
 * performs the update, a false result shows message 311, and a failure shows the error.
 */
package com.linecorp.linelite.ui.android.setting;

import com.linecorp.linelite.app.module.base.util.ResultCallback;
import com.linecorp.linelite.app.module.messages.MessageBundle;
import app.ui.bitmap.UiUtil;

final class LineIdToggleCallback implements ResultCallback {

    final SettingLineIdActivity activity;
    final String                lineId;

    LineIdToggleCallback(final SettingLineIdActivity activity, final String lineId) {
        this.activity = activity;
        this.lineId = lineId;
    }

    @Override
    public final void onSuccess(final Object object) {
        // Progress is dismissed before any branch, so it closes even when nothing else is shown.
        activity.dismissProgress();
        // A result that is not a Boolean, including null, shows no dialog or message.
        if (object instanceof Boolean) {
            if (((Boolean) object).booleanValue()) {
                // The runnable gets this callback so it can read activity and lineId when the
                // dialog is confirmed.
                UiUtil.showInfoDialog(activity,
                        MessageBundle.getMessage(310), new LineIdConfirmRunnable(this), null);
            } else {
                UiUtil.showMessage(activity, MessageBundle.getMessage(311));
            }
        }
    }

    @Override
    public final void onFailure(final Throwable error) {
        activity.dismissProgress();
        UiUtil.showError(activity, error);
    }
}
