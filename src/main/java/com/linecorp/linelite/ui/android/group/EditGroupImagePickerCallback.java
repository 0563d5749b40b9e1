/*
 * First step of changing a group's picture. The picked image's Uri is sent through
 * ImagePicker.resizeFromUri, and EditGroupThumbnailCallback receives the resized file and uploads
 * it.
 */
package com.linecorp.linelite.ui.android.group;

import android.content.Context;
import android.net.Uri;

import com.linecorp.linelite.ui.android.common.ContextErrorListener;

import com.linecorp.linelite.ui.android.imagepicker.ImagePicker;

final class EditGroupImagePickerCallback extends ContextErrorListener {
    final EditGroupActivity activity;

    EditGroupImagePickerCallback(EditGroupActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public final void onImageReady(Uri fileUri) {
        // ImagePicker keeps one listener, so this call swaps this callback out for the thumbnail
        // callback.
        ImagePicker.getInstance().resizeFromUri(fileUri, new EditGroupThumbnailCallback(this, this.activity));
    }
}
