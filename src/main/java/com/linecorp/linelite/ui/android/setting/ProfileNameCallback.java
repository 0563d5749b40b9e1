/*
 * Receives the name entered by the user and starts the profile name update, with progress shown
 * while it runs.
 */
package com.linecorp.linelite.ui.android.setting;

import com.linecorp.linelite.app.module.base.util.Listener;

final class ProfileNameCallback implements Listener {

    private SettingMyProfileActivity activity;

    ProfileNameCallback(final SettingMyProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(final Object name) {
        activity.showProgress();
        // Leading and trailing whitespace is trimmed, and the result is reported to
        // activity.profileImageCallback.
        activity.viewModel.updateName(name.toString().trim(), activity.profileImageCallback);
    }
}
