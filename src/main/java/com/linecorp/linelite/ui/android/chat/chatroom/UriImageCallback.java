/*
 * Sends a picked file to the current chat. It derives a file name from the URI, rejects invalid
 * names and streams that report more than 100 MB available, then hands the open stream to
 * sendFile. Any exception closes the stream and shows an error dialog.
 */
package com.linecorp.linelite.ui.android.chat.chatroom;

import android.content.Context;
import android.net.Uri;

import app.util.CommonUtils;
import app.util.FileUtil;
import com.linecorp.linelite.app.module.resource.StringResources;
import com.linecorp.linelite.ui.android.common.ContextErrorListener;
import app.ui.bitmap.UiUtil;

import app.chat.api.AppUtilKt;

import java.io.InputStream;

final class UriImageCallback extends ContextErrorListener {
    private ChatRoomActivity activity;

    UriImageCallback(ChatRoomActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public final void onImageReady(Uri uri) {
        InputStream stream = null;
        try {
            String fileName = AppUtilKt.getFilePathFromUri(this.activity, uri);
            // Reduces the resolved path to its file name, which is the name the file is sent
            // under.
            fileName = FileUtil.getFileName(fileName);
            if(FileUtil.isInvalidFileName(fileName)) {
                UiUtil.showMessageBox(this.activity, StringResources.getString(84));
                return;
            }

            // Opened only after the name check, so a rejected name leaves nothing to close.
            stream = this.activity.getContentResolver().openInputStream(uri);
            // Files larger than 100 MB are rejected
            if((long)stream.available() > 104857600L) {
                // Closed here because this stream is never passed to sendFile.
                stream.close();
                UiUtil.showMessageBox(this.activity, AppUtilKt.getString(86, new Object[]{"100MB"}));
                return;
            }

            // The open stream is handed to sendFile and is not closed in this method.
            this.activity.currentChatRoomViewModel.sendFile(stream, fileName, this.activity.sendMessageCallback);
        } catch (Exception e) {
            // stream is still null if the failure came before openInputStream.
            CommonUtils.closeQuietly(stream);
            UiUtil.showErrorDialog(this.activity, e, null);
            return;
        }
    }
}
