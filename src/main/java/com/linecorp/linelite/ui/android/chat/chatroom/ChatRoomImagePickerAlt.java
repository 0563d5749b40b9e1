/*
 * Does the same as ChatRoomImagePicker: it resolves the picked URI to a file name and passes the
 * URI to PickedImageProcessor with a ChatRoomMediaPickCallback for the activity. It reports errors
 * through ErrorReportingCallback with the given context.
 */
package com.linecorp.linelite.ui.android.chat.chatroom;

import android.content.Context;
import android.net.Uri;

import app.chat.api.AppUtilKt;

import app.util.FileUtil;
import com.linecorp.linelite.ui.android.common.ErrorReportingCallback;
import com.linecorp.linelite.ui.android.imagepicker.PickedImageProcessor;

final class ChatRoomImagePickerAlt extends ErrorReportingCallback {

    private ChatRoomActivity activity;

    ChatRoomImagePickerAlt(ChatRoomActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public final void onUriPicked(Uri uri) {
        String filePath = AppUtilKt.getFilePathFromUri(activity, uri);
        String fileName = FileUtil.getFileName(filePath);

        // The activity fills both of the callback's first two parameters, and the name comes from
        // the resolved file path.
        PickedImageProcessor.getInstance().processImage(uri,
                new ChatRoomMediaPickCallback(activity, activity, fileName));
    }
}
