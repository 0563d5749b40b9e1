/*
 * Second stage of changing the group picture. It turns the delivered Uri into a bitmap, saves it
 * to a file kept on the activity and asks the view model to set that file as the group image. Any
 * exception along the way is shown in an error dialog.
 */
package com.linecorp.linelite.ui.android.group;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.linecorp.linelite.app.module.base.util.ErrorDialogSubscriber;
import com.linecorp.linelite.ui.android.common.ContextErrorListener;
import app.ui.bitmap.UiUtil;

import app.chat.api.AppUtilKt;

final class EditGroupUploadImageCallback extends ContextErrorListener
{
    private EditGroupPickImageCallback parent;

    EditGroupUploadImageCallback(EditGroupPickImageCallback parent,
            Context context)
    {
        super(context);
        this.parent = parent;
    }

    @Override
    public final void onImageReady(Uri uri)
    {
        Bitmap bitmap;

        try
        {
            // The previous avatar file is deleted and the field cleared first. If loading or
            // saving then fails, the activity is not left pointing at a deleted file.
            if (parent.activity.avatarFile != null)
            {
                parent.activity.avatarFile.delete();
                parent.activity.avatarFile = null;
            }
            bitmap = AppUtilKt.loadUriBitmap(uri);
            parent.activity.avatarFile = AppUtilKt.saveBitmapToFile(bitmap);
            // The bitmap is recycled once written, since only the saved file is used after this.
            bitmap.recycle();

            EditGroupActivity activity = parent.activity;
            String groupId = activity.groupId;
            // The upload is skipped when there is no group id or when saving produced no file.
            if (groupId != null && activity.avatarFile != null)
            {
                  activity.groupViewModel.updateGroupImage(groupId,
                            activity.avatarFile.getAbsolutePath(),
                    new ErrorDialogSubscriber(activity));
            }
        }
        catch (Exception e)
        {
            // A null bitmap also ends up here, at the latest when recycle is called on it.
            UiUtil.showErrorDialog(parent.activity, e, null);
        }
    }
}
