/*
 * Lets the user pick a document for a chat room, checks it and queues it for sending. run stores a
 * handler on the shared result holder, replacing any earlier one, then opens the picker. When a
 * URI comes back, the handler first finds a display name. A blocked extension or a file over the
 * size cap is turned away with a dialog. Otherwise the open stream goes to a SendFileJob on the
 * view model's task queue. Any exception on that path ends in an exception dialog.
 */
package app.chat.attachment;

import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import com.linecorp.linelite.app.module.base.log.LOG;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.ChatRoomViewModel;
import com.linecorp.linelite.ui.android.chat.chatroom.ChatRoomActivity;
import com.linecorp.linelite.ui.android.common.PickerActivity;

import java.io.InputStream;
import java.util.Objects;

import app.callback.ResultCallbackHolder;
import app.chat.api.AppUtilKt;
import app.core.AppConstants;
import app.res.Localization;
import app.ui.bitmap.UiUtil;
import app.ui.dialog.ContextErrorHandler;
import app.util.FileUtil;
import app.viewmodel.task.SendFileJob;

public class DocumentPickTask implements Runnable
{
    public final ChatRoomActivity activity;

    public DocumentPickTask(ChatRoomActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        final ResultCallbackHolder holder = ResultCallbackHolder.instance;
        holder.callback = new ContextErrorHandler(Objects.requireNonNull(activity))
        {
            @Override
            public void onUriReady(Uri uri)
            {
                try
                {
                    // nameFound tells a query that produced a name, even a null one, apart from a
                    // failed query; only a failure triggers the path fallback below. size stays -1
                    // when the provider gives no usable SIZE value.
                    Cursor cursor = null;
                    String displayName = null;
                    boolean nameFound = false;
                    long size = -1;
                    try
                    {
                        try
                        {
                            // Any failure in this block, including a null cursor, is caught and
                            // logged below, leaving nameFound false.
                            cursor = activity.getContentResolver().query(uri, null, null, null, null);
                            int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);

                            cursor.moveToFirst();
                            displayName = cursor.getString(nameIndex);
                            nameFound = true;
                            int sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE);
                            if (sizeIndex >= 0 && !cursor.isNull(sizeIndex))
                                size = cursor.getLong(sizeIndex);
                        }
                        catch (Exception e)
                        {
                            LOG.logFullException(e, "");
                        }
                    }
                    finally
                    {
                        if (cursor != null)
                            cursor.close();
                    }

                    if (!nameFound)
                    {
                        // Fall back to the file name taken from the path

                        displayName = FileUtil.getFileName(AppUtilKt.getFilePathFromUri(activity, uri));
                    }

                    boolean blockedExtension = false;
                    if (null != displayName)
                    {
                        // Only the text after the last dot is compared, ignoring case: for
                        // report.tar.EXE the extension is EXE. A name without a dot, or a null
                        // name, is never blocked.
                        int index = displayName.lastIndexOf(".");
                        if (index >= 0)
                        {
                            String ext = displayName.substring(index + 1);
                            for (String blocked : AppConstants.blockedExtensions)
                            {
                                if (blocked.equalsIgnoreCase(ext))
                                {
                                    blockedExtension = true;
                                    break;
                                }
                            }
                        }
                    }

                    if (blockedExtension)
                    {
                        UiUtil.informDialog(activity, Localization.getMessage(76));
                        return;
                    }

                    // The stream is opened only after the name checks, so a blocked file is turned
                    // away without opening it.
                    InputStream is = activity.getContentResolver().openInputStream(uri);
                    // 104857600 is 100 × 1024 × 1024 bytes, matching "100MB". The size is read
                    // from the provider's SIZE column, or from available() when that is unknown.
                    if ((size >= 0 ? size : is.available()) > 104857600L)
                    {
                        // A size of exactly 104857600 passes because the test is strictly greater;
                        // a larger file has its stream closed before the dialog.
                        is.close();
                        UiUtil.informDialog(activity, AppUtilKt.formatResource(78, "100MB"));
                        return;
                    }

                    // On this path the open stream is not closed here; it goes straight to the
                    // job.
                    ChatRoomViewModel viewModel = activity.activeViewModel;
                    SendFileJob job = new SendFileJob(viewModel, activity.scrollToBottomResultHandler, is, displayName);
                    viewModel.taskQueue.enqueue(job);
                }
                catch (Exception e)
                {
                    UiUtil.showExceptionDialog(activity, e, null);
                }
            }
        };
        activity.startActivity(PickerActivity.createIntent(activity, 301));
    }
}
