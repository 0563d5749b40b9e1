/*
 * Second stage of choosing a group avatar: it loads the picked image, swaps it in as the
 * activity's avatar file and shows it in the thumbnail. Any failure is reported in an error dialog
 * on the activity.
 */
package com.linecorp.linelite.ui.android.group;

import app.chat.api.AppUtilKt;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.linecorp.linelite.ui.android.common.ContextErrorListener;
import app.ui.bitmap.UiUtil;

final class GroupAvatarResultCallback extends ContextErrorListener {
    private GroupAvatarPickerCallback pickerCallback;

    GroupAvatarResultCallback(GroupAvatarPickerCallback aPickerCallback, Context aCtx) {
        super(aCtx);
        pickerCallback = aPickerCallback;
    }

    @Override
    public final void onImageReady(Uri aImageUri) {
        try {
            // The previous file is deleted and cleared first, so at most one avatar file is kept.
            // If loading then fails, avatarFile stays null.
            if(pickerCallback.activity.avatarFile != null) {
                pickerCallback.activity.avatarFile.delete();
                pickerCallback.activity.avatarFile = null;
            }

            Bitmap bmp = AppUtilKt.loadUriBitmap(aImageUri);
            pickerCallback.activity.avatarFile = AppUtilKt.saveBitmapToFile(bmp);
            pickerCallback.activity.ivThumbnail.setImageBitmap(bmp);
        } catch(Exception e) {
            UiUtil.showErrorDialog(pickerCallback.activity, e, null);
        }
    }
}
