/*
 * Second step of changing a group's picture: it receives the resized image from ImagePicker and
 * uploads it. The previous temp file is deleted first. A thumbnail bitmap is then loaded from the
 * Uri and saved to a new temp file held on the activity. That file's path is sent to
 * updateGroupPicture. Any exception along the way is shown in an error dialog instead of being
 * thrown.
 */
package com.linecorp.linelite.ui.android.group;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.linecorp.linelite.ui.android.common.ContextErrorListener;

import com.linecorp.linelite.app.module.android.image.MediaFileUtil;
import com.linecorp.linelite.app.module.base.util.ErrorDialogController;
import app.ui.bitmap.UiUtil;

final class EditGroupThumbnailCallback extends ContextErrorListener {
    private EditGroupImagePickerCallback imagePickerCallback;

    EditGroupThumbnailCallback(EditGroupImagePickerCallback imagePickerCallback, Context context) {
        super(context);
        this.imagePickerCallback = imagePickerCallback;
    }

    @Override
    public final void onImageReady(Uri fileUri) {
        try {
            // The old file is deleted and the field cleared first, so a failure below leaves no
            // reference to the deleted file.
            if (this.imagePickerCallback.activity.tempFile != null) {
                this.imagePickerCallback.activity.tempFile.delete();
                this.imagePickerCallback.activity.tempFile = null;
            }
            Bitmap bitmap = MediaFileUtil.loadThumbnail(fileUri);
            this.imagePickerCallback.activity.tempFile = MediaFileUtil.saveBitmapToTempFile(bitmap);
            // The bitmap is freed once it is on disk, because only the saved file is uploaded.
            bitmap.recycle();
            EditGroupActivity activity = this.imagePickerCallback.activity;
            // The upload is skipped when there is no group id or no file was saved.
            if (activity.groupId != null && activity.tempFile != null) {
                activity.groupViewModel.updateGroupPicture(activity.groupId, activity.tempFile.getAbsolutePath(), new ErrorDialogController(activity));
            }
        } catch (Exception e) {
            UiUtil.showErrorDialog(this.imagePickerCallback.activity, e, null);
        }
    }
}
