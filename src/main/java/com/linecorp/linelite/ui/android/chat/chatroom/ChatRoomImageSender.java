/*
 * Handles an image URI picked for the chat room: it derives a file name from the URI's path, opens
 * a stream on the content, and rejects content over 100 MB with a message box. Otherwise it passes
 * the open stream and name to the current chat room view model's sendFile along with the
 * activity's send callback. On any exception the stream is closed quietly and an error dialog is
 * shown.
 */
package com.linecorp.linelite.ui.android.chat.chatroom;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import app.util.CommonUtils;
import app.util.FileUtil;
import com.linecorp.linelite.ui.android.common.ContextErrorListener;
import app.ui.bitmap.UiUtil;

import java.io.IOException;
import java.io.InputStream;

import app.chat.api.AppUtilKt;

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
        InputStream inStream = null;
        try
        {
            String path = FileUtil.getFileName(AppUtilKt.getFilePathFromUri(activity, imageUri));
            ContentResolver cr = activity.getContentResolver();
            inStream = cr.openInputStream(imageUri);
            // 100MB limit
            if (getContentSize(cr, imageUri, inStream) > 104857600)
            {
                // The stream is closed here because it is not handed on; 104857600 is 100 × 1024 ×
                // 1024 bytes.
                CommonUtils.closeQuietly(inStream);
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
            CommonUtils.closeQuietly(inStream);
            UiUtil.showErrorDialog(activity, e, null);
        }
    }

    /**
     * Asks the provider for OpenableColumns.SIZE. A null cursor, an empty result or a null size
     * falls back to in.available(), which is only an estimate of the bytes readable without
     * blocking.
     */
    private static long getContentSize(ContentResolver cr, Uri uri, InputStream in) throws IOException
    {
        Cursor c = cr.query(uri, new String[] { OpenableColumns.SIZE }, null, null, null);
        if (c != null)
        {
            try
            {
                if (c.moveToFirst() && !c.isNull(0))
                {
                    return c.getLong(0);
                }
            }
            finally
            {
                // Runs even when the size is returned from inside the try, so the cursor is always
                // released.
                c.close();
            }
        }
        return in.available();
    }
}
