/*
 * Handles the result of the logout started by SecondaryLoginRunnable. On success it clears session
 * state and restarts the application; on failure it shows the error on the same activity.
 */
package com.linecorp.linelite.ui.android.setting;

import app.chat.api.AppUtilKt;

import com.linecorp.linelite.app.main.LineApplication;
import com.linecorp.linelite.app.module.base.util.ResultCallback;
import app.ui.bitmap.UiUtil;

final class LogoutCallback implements ResultCallback {
    private SecondaryLoginRunnable parent;

    LogoutCallback(final SecondaryLoginRunnable secondaryLoginRunnable) {
        parent = secondaryLoginRunnable;
    }

    @Override
    public final void onSuccess(final Object object) {
        parent.activity.dismissProgress();
        // Session state is cleared before restart is called; on failure neither step runs.
        AppUtilKt.clearSessionState();
        LineApplication.restart();
    }

    @Override
    public final void onFailure(final Throwable error) {
        parent.activity.dismissProgress();
        UiUtil.showError(parent.activity, error);
    }

}
