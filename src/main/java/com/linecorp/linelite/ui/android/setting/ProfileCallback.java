/*
 * Closes the profile screen's progress dialog when a request finishes, and shows the error if the
 * request failed.
 */
package com.linecorp.linelite.ui.android.setting;

import com.linecorp.linelite.app.module.base.util.ResultCallback;
import app.ui.bitmap.UiUtil;

final class ProfileCallback implements ResultCallback {
    private SettingMyProfileActivity activity;

    ProfileCallback(final SettingMyProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(final Object object) {
        // Success only closes the dialog; the result object is not read.
        activity.dismissProgressDialog();
    }

    @Override
    public final void onFailure(final Throwable error) {
        activity.dismissProgressDialog();
        UiUtil.showError(activity, error);
    }
}
