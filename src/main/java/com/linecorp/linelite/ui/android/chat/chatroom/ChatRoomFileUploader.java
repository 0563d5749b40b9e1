package com.linecorp.linelite.ui.android.chat.chatroom;

import android.content.Context;
import android.net.Uri;

import app.chat.api.AppUtilKt;

import app.util.FileUtil;
import com.linecorp.linelite.app.module.messages.MessageBundle;
import com.linecorp.linelite.ui.android.common.ErrorReportingCallback;
import app.ui.bitmap.UiUtil;

import java.io.InputStream;

final class ChatRoomFileUploader extends ErrorReportingCallback {

    private ChatRoomActivity activity;

    ChatRoomFileUploader(ChatRoomActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    /**
     * Images are refused here with message 49. Streams reporting over 104,857,600 bytes are
     * refused too. Any exception is shown as an error.
     */
    @Override
    public final void onUriPicked(Uri uri) {
        try {
            String filePath = AppUtilKt.getFilePathFromUri(activity, uri);
            String fileName = FileUtil.getFileName(filePath);

            if (FileUtil.isImageFileName(fileName)) {
                UiUtil.showMessage(activity, MessageBundle.getMessage(49));
                return;
            }

            InputStream in = activity.getContentResolver().openInputStream(uri);
            // 100L * 1024L * 1024L = 104,857,600 bytes, shown to the user as "100MB".
            if (in.available() > 100L * 1024L * 1024L) {
                UiUtil.showMessage(activity, AppUtilKt.formatStringResource(51, new Object[]{"100MB"}));
                return;
            }

            // The open stream is handed to sendFileStream.
            activity.currentChatViewModel.sendFileStream(in, fileName, activity.sendMessageCallback);
        } catch (Exception e) {
            UiUtil.showError(activity, e);
        }
    }
}
