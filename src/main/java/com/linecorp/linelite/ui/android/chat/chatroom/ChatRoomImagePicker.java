/*
 * Turns a picked image URI into a chat upload. The URI is resolved to a file path, and the file
 * name is taken from that path. The URI then goes to the shared PickedImageProcessor, together
 * with a ChatRoomMediaPickCallback carrying the activity and that name.
 */
package com.linecorp.linelite.ui.android.chat.chatroom;

import android.content.Context;
import android.net.Uri;

import app.chat.api.AppUtilKt;

import app.util.FileUtil;
import com.linecorp.linelite.ui.android.common.ErrorReportingCallback;
import com.linecorp.linelite.ui.android.imagepicker.PickedImageProcessor;

final class ChatRoomImagePicker extends ErrorReportingCallback {

    private ChatRoomActivity activity;

    ChatRoomImagePicker(ChatRoomActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public final void onUriPicked(Uri uri) {
        String filePath = AppUtilKt.getFilePathFromUri(activity, uri);
        String fileName = FileUtil.getFileName(filePath);

        // The URI itself is processed; the resolved path serves only to derive the file name.
        PickedImageProcessor.getInstance().processImage(uri,
                new ChatRoomMediaPickCallback(activity, activity, fileName));
    }
}
