/*
 * Receives the status text entered by the user and starts the status message update, with progress
 * shown while it runs.
 */
package com.linecorp.linelite.ui.android.setting;

import com.linecorp.linelite.app.module.base.util.Listener;

final class ProfileStatusCallback implements Listener {

    private SettingMyProfileActivity activity;

    ProfileStatusCallback(final SettingMyProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(final Object status) {
        activity.showProgress();
        // Whitespace is trimmed from the text before it is sent, and the result goes to the same
        // activity.profileImageCallback that the name update uses.
        activity.viewModel.updateStatusMessage(status.toString().trim(), activity.profileImageCallback);
    }
}
