package com.linecorp.linelite.ui.android.chat.chatroom;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import app.util.FileUtil;
import com.linecorp.linelite.ui.android.common.ContextErrorListener;
import app.ui.bitmap.UiUtil;

import java.io.InputStream;

import app.chat.api.AppUtilKt;

/**
 * Receives a picked image and sends it into the current chat as a file, after a size check.
 */
final class ChatRoomImageSender extends ContextErrorListener
{
    private ChatRoomActivity activity;
    
    ChatRoomImageSender(ChatRoomActivity activity, Context context)
    {
        super(context);
        this.activity = activity;
    }

    @Override
    public final void onImageReady(Uri imageUri)
    {
        InputStream inStream;
        try
        {
            // Only the bare file name goes with the upload; the data itself is read from the
            // content URI.
            String path = FileUtil.getFileName(AppUtilKt.getFilePathFromUri(activity, imageUri));
            ContentResolver cr = activity.getContentResolver();
            inStream = cr.openInputStream(imageUri);
            // 100MB limit
            if (inStream.available() > 104857600)
            {
                UiUtil.showMessageBox(activity, AppUtilKt.getFormattedString(86, new Object[]
                {
                    "100MB"
                }));
                return;
            }
            activity.currentChatRoomViewModel.sendFile(inStream, path, activity.sendMessageCallback);
        }
        catch (Exception e)
        {
            // Any failure while resolving, opening or sending is shown to the user in an error
            // dialog instead of being thrown.
            UiUtil.showErrorDialog(activity, e, null);
        }
    }
}
