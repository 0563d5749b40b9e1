/*
 * Receives the resized profile image URI. It deletes and clears any earlier temp file held by the
 * profile activity, loads a thumbnail bitmap, saves it to a new temp file stored on the activity,
 * and shows it in the profile view. Any exception along the way is shown as an error dialog.
 */
package com.linecorp.linelite.ui.android.register;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.linecorp.linelite.ui.android.common.ContextErrorListener;

import com.linecorp.linelite.app.module.android.image.MediaFileUtil;
import app.ui.bitmap.UiUtil;

final class ProfileImageCallback extends ContextErrorListener {
    private ProfileImagePicker parentPicker;

    ProfileImageCallback(ProfileImagePicker parentPicker, Context context) {
        super(context);
        this.parentPicker = parentPicker;
    }

    @Override
    public final void onImageReady(Uri uri) {
        try {
            // The old file is cleared first, so a failure later on leaves profileImageFile null
            // rather than pointing at a deleted file.
            if (parentPicker.activity.profileImageFile != null) {
                parentPicker.activity.profileImageFile.delete();
                parentPicker.activity.profileImageFile = null;
            }
            Bitmap bitmap = MediaFileUtil.loadThumbnail(uri);
            parentPicker.activity.profileImageFile = MediaFileUtil.saveBitmapToTempFile(bitmap);
            parentPicker.activity.ivProfile.setImageBitmap(bitmap);
        } catch (Exception ex) {
            UiUtil.showErrorDialog(parentPicker.activity, ex, null);
        }
    }
}
