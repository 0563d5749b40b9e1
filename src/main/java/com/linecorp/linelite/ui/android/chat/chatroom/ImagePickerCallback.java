/*
 * Same flow as GalleryCallback, but it holds the chat room activity directly instead of reaching
 * it through a runnable. When the image URI is ready, it resolves the path, extracts a file name
 * and passes the URI to the image picker for resizing. The result goes to a NamedUriCallback bound
 * to the activity and that name.
 */
package com.linecorp.linelite.ui.android.chat.chatroom;

import android.content.Context;
import android.net.Uri;

import com.linecorp.linelite.ui.android.common.ContextErrorListener;

import com.linecorp.linelite.app.module.android.image.MediaFileUtil;
import app.util.FileUtil;
import com.linecorp.linelite.ui.android.imagepicker.ImagePicker;

final class ImagePickerCallback extends ContextErrorListener {
    private ChatRoomActivity activity = null;

    ImagePickerCallback(ChatRoomActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public final void onImageReady(Uri resultUri) {
        String path = MediaFileUtil.getFilePath(activity, resultUri);
        String fileName = FileUtil.getFileName(path);
        ImagePicker.getInstance().resizeFromUri(resultUri, new NamedUriCallback(activity, activity, fileName));
    }
}
