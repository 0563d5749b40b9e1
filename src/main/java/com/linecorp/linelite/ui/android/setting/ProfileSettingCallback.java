/*
 * Applies loaded profile settings to the screen by setting the post-to-myhome checkbox from
 * Settings2.
 */
package com.linecorp.linelite.ui.android.setting;

import com.linecorp.linelite.app.module.base.util.ResultCallback;
import app.ui.bitmap.UiUtil;

import jp.quatenex.talk.protocol.thriftv1.Settings2;

final class ProfileSettingCallback implements ResultCallback {

    private SettingMyProfileActivity activity;

    ProfileSettingCallback(final SettingMyProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(final Object object) {
        activity.dismissProgress();
        // Any other result type, including null, leaves the checkbox unchanged after progress is
        // dismissed.
        if (object instanceof Settings2) {
            final Settings2 settings = (Settings2) object;
            // The checkbox is set directly from isPostToMyhome, so a later change on the server is
            // shown only when this callback runs again.
            activity.postToMyhomeItem.checkbox.setChecked(settings.isPostToMyhome());
        }
    }

    @Override
    public final void onFailure(final Throwable error) {
        activity.dismissProgress();
        UiUtil.showError(activity, error);
    }
}
