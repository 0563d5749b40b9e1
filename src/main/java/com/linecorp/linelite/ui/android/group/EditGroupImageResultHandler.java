/*
 * Turns a processed image into a group picture. It deletes any earlier pending file, saves a
 * sampled copy as the activity's pendingImageFile and, when a group id is known, shows progress
 * and starts the upload that EditGroupImageUploadCallback completes.
 */
package com.linecorp.linelite.ui.android.group;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import app.chat.api.AppUtilKt;
import com.linecorp.linelite.ui.android.common.ErrorReportingCallback;
import app.ui.bitmap.UiUtil;

final class EditGroupImageResultHandler extends ErrorReportingCallback {
    private EditGroupImagePicker outer;

    EditGroupImageResultHandler(EditGroupImagePicker editGroupImagePicker, Context context) {
        super(context);
        this.outer = editGroupImagePicker;
    }

    @Override
    public final void onImageReady(Uri uri) {
        try {
            // Deleting the earlier file first keeps repeated picks from leaving old files behind.
            if (this.outer.activity.pendingImageFile != null) {
                this.outer.activity.pendingImageFile.delete();
                this.outer.activity.pendingImageFile = null;
            }
            Bitmap loadScaledBitmap = AppUtilKt.decodeSampledBitmap(uri, 200, 200);
            this.outer.activity.pendingImageFile = AppUtilKt.saveBitmapToFile(loadScaledBitmap, 95);
            // The bitmap is recycled only after it has been written to the file.
            loadScaledBitmap.recycle();
            EditGroupActivity editGroupActivity = this.outer.activity;
            // If either the group id or the saved file is null, no upload starts, but the file
            // stays in pendingImageFile.
            if (!(editGroupActivity.groupId == null || editGroupActivity.pendingImageFile == null)) {
                editGroupActivity.showProgress();
                editGroupActivity.viewModel.updateGroupImage(editGroupActivity.groupId, editGroupActivity.pendingImageFile.getAbsolutePath(), new EditGroupImageUploadCallback(editGroupActivity));
            }
        } catch (Exception e) {
            // A failure in decoding, saving or starting the upload is shown here, and the earlier
            // file may already be deleted by then.
            UiUtil.showError(this.outer.activity, e);
        }
    }
}
