/*
 * Picks any file for a chat room and queues it for saving into the chat, with a 100MB cap and no
 * extension check. run stores a handler on the shared crop result holder, replacing any earlier
 * one, then opens the picker. On a URI the handler opens a stream and checks its size. It then
 * hands the stream to a SaveStreamToChatJob, or shows a dialog when the file is too large or
 * anything fails.
 */
package app.chat.attachment;

import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import com.linecorp.linelite.app.module.base.mvvm.viewmodel.ChatRoomViewModel;
import com.linecorp.linelite.ui.android.chat.chatroom.ChatRoomActivity;
import com.linecorp.linelite.ui.android.common.PickerActivity;

import java.io.InputStream;
import java.util.Objects;

import app.callback.CropResultHolder;
import app.chat.api.AppUtilKt;
import app.ui.bitmap.UiUtil;
import app.ui.dialog.ContextErrorHandler;
import app.util.FileUtil;
import app.viewmodel.task.SaveStreamToChatJob;

public class LegacyFilePickTask implements Runnable
{
    public final ChatRoomActivity activity;

    public LegacyFilePickTask(ChatRoomActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        final CropResultHolder holder = CropResultHolder.instance;
        holder.callback = new ContextErrorHandler(Objects.requireNonNull(activity))
        {
            @Override
            public void onUriReady(Uri uri)
            {
                InputStream is = null;
                try
                {
                    String fileName = FileUtil.getFileName(AppUtilKt.getFilePathFromUri(activity, uri));
                    is = activity.getContentResolver().openInputStream(uri);
                    // 104857600 is 100 × 1024 × 1024 bytes, matching "100MB" in the message. The
                    // size is the provider's SIZE column, or available() when that is unknown.
                    long size = -1;
                    // Only SIZE is requested, so it is column 0; a null cursor, an empty result or
                    // a null value leaves size at -1.
                    Cursor cursor = activity.getContentResolver().query(uri, new String[] { OpenableColumns.SIZE }, null, null, null);
                    if (cursor != null)
                    {
                        if (cursor.moveToFirst() && !cursor.isNull(0))
                            size = cursor.getLong(0);
                        cursor.close();
                    }
                    // The stream is opened before the size query, so the over-limit path closes it
                    // itself.
                    if ((size >= 0 ? size : is.available()) > 104857600L)
                    {
                        UiUtil.informDialog(activity, AppUtilKt.formatResource(78, "100MB"));
                        is.close();
                        return;
                    }
                    ChatRoomViewModel viewModel = activity.activeViewModel;
                    // On success the open stream is handed to the job and not closed here.
                    SaveStreamToChatJob job = new SaveStreamToChatJob(viewModel, activity.scrollToBottomResultHandler, is, fileName);
                    viewModel.taskQueue.enqueue(job);
                }
                catch (Exception e)
                {
                    // is is still null if the failure came before or inside openInputStream.
                    AppUtilKt.closeQuietly(is);
                    UiUtil.showExceptionDialog(activity, e, null);
                }
            }
        };
        activity.startActivity(PickerActivity.createIntent(activity, 101));
    }
}
