/*
 * Takes an image chosen for the profile, via the error-reporting base built on the given context,
 * and passes it to PickedImageProcessor for processing.
 */
package com.linecorp.linelite.ui.android.setting;

import android.content.Context;
import android.net.Uri;

import com.linecorp.linelite.ui.android.common.ErrorReportingCallback;
import com.linecorp.linelite.ui.android.imagepicker.PickedImageProcessor;

final class ProfileImagePickerCallback extends ErrorReportingCallback {
    final SettingMyProfileActivity activity;

    ProfileImagePickerCallback(final SettingMyProfileActivity activity, final Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public final void onImageReady(final Uri uri) {
        final ProfileImageLoadCallback profileImageLoadCallback = new ProfileImageLoadCallback(this, activity);
        // The processed image goes to a new ProfileImageLoadCallback, which gets both this
        // callback and the activity.
        PickedImageProcessor.getInstance().processImage(uri, profileImageLoadCallback);
    }
}
