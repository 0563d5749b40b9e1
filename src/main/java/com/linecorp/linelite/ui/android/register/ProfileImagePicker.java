/*
 * First stage of choosing a profile photo: when a URI arrives, it asks the shared ImagePicker to
 * resize it. The resized result goes to ProfileImageCallback, which updates this activity.
 */
package com.linecorp.linelite.ui.android.register;

import android.content.Context;
import android.net.Uri;

import com.linecorp.linelite.ui.android.common.ContextErrorListener;

import com.linecorp.linelite.ui.android.imagepicker.ImagePicker;

final class ProfileImagePicker extends ContextErrorListener {
    /**
     * Package-visible so ProfileImageCallback can reach the activity's image file and image view.
     */
    final RegisterProfileActivity activity;

    ProfileImagePicker(RegisterProfileActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public final void onImageReady(Uri uri) {
        ImagePicker.getInstance().resizeFromUri(uri, new ProfileImageCallback(this, activity));
    }
}
