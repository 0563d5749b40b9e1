/*
 * Receives the sound chosen in the picker, saves its uri in KeyValueStore and refreshes the
 * notification settings screen; a failed pick only shows the error.
 */
package com.linecorp.linelite.ui.android.setting;

import android.net.Uri;

import com.linecorp.linelite.app.module.store.KeyValueStore;
import app.ui.bitmap.UiUtil;
import com.linecorp.linelite.ui.android.imagepicker.ImagePickerCallback;

final class NotificationSoundPickListener implements ImagePickerCallback {

    private SettingNotificationActivity activity;

    NotificationSoundPickListener(final SettingNotificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPickFailed(final Exception error) {
        UiUtil.showError(activity, error);
    }

    @Override
    public final void onPicked(final Uri uri) {
        // A null uri is ignored, so nothing is stored and the views are not refreshed.
        if (uri != null) {
            // The uri is stored in its string form under this key, and updateViews runs afterwards
            // so the screen is refreshed only after the value is saved.
            KeyValueStore.getInstance().put("KEY_NOTIFICATION_SOUND_URI", uri.toString());
            activity.updateViews();
        }
    }
}
