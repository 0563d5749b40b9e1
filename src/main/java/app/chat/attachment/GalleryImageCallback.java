/*
 * Copies an image chosen from the gallery, rotates the copy and sends it into the chat room. The
 * URI handler queues an ImageFileCopyTask. The copy's result URI goes to the rotator, whose own
 * handler builds the stream providers and sends the message. Copy failures are reported with
 * dialogs picked by exception type.
 */
package app.chat.attachment;

import android.net.Uri;

import com.linecorp.linelite.app.module.base.log.LOG;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.ChatRoomViewModel;
import com.linecorp.linelite.app.module.store.file.ExternalStorageException;
import com.linecorp.linelite.app.module.store.file.InsufficientStorageException;
import com.linecorp.linelite.ui.android.chat.chatroom.ChatRoomActivity;

import java.util.Objects;

import app.chat.api.AppUtilKt;
import app.gif.GifUtilKt;
import app.image.ImageRotator;
import app.res.Localization;
import app.ui.bitmap.UiUtil;
import app.ui.bitmap.UriInputStreamProvider;
import app.ui.dialog.ContextErrorHandler;
import app.ui.dialog.LoggingResultCallback;
import app.util.FileUtil;
import app.util.ResultCallback;
import app.viewmodel.task.ImageFileCopyTask;

public class GalleryImageCallback extends LoggingResultCallback
{
    public final ChatRoomActivity activity;

    public GalleryImageCallback(ChatRoomActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onUriReady(final Uri sourceUri)
    {
        ChatRoomViewModel viewModel = activity.activeViewModel;
        ResultCallback callback = new ResultCallback()
        {
            @Override
            public void onException(Throwable exception)
            {
                LOG.logFullException(exception, "");
                // The checks run in order and the first match wins; a Throwable that is not an
                // Exception, such as an Error, is only logged.
                if (exception instanceof InsufficientStorageException)
                    UiUtil.informDialog(activity, Localization.getMessage(174));
                else if (exception instanceof ExternalStorageException)
                    UiUtil.showExceptionDialog(activity, exception, null);
                else if (exception instanceof Exception)
                    UiUtil.informDialog(activity, Localization.getMessage(179));
            }

            @Override
            public void onSuccess(final Object args)
            {
                // The copy task's result is cast to Uri, and a value of another type throws
                // ClassCastException here. The file name comes from this copy, not from the
                // rotated URI.
                final Uri result = (Uri) args;
                final String fileName = FileUtil.getFileName(AppUtilKt.getFilePathFromUri(activity, result));
                ImageRotator.instance.rotateImage(result, new ContextErrorHandler(Objects.requireNonNull(activity))
                {
                    @Override
                    public void onUriReady(Uri uri)
                    {
                        UriInputStreamProvider streamProvider = new UriInputStreamProvider(uri);
                        UriInputStreamProvider gifStreamProvider;
                        boolean gifSupported = false;
                        try
                        {
                            // An ExternalStorageException from the temp directory lookup is
                            // logged, and the message is then sent without a GIF provider.
                            if (GifUtilKt.isSdkSupported() && GifUtilKt.isAnimationGif(FileUtil.getMediaTempDir()))
                                gifSupported = true;
                        }
                        catch (ExternalStorageException e)
                        {
                            LOG.logFullException(e, "");
                        }

                        // The GIF provider reads the unrotated copy, while the main provider reads
                        // the rotated URI.
                        if (gifSupported)
                            gifStreamProvider = new UriInputStreamProvider(result);
                        else
                            gifStreamProvider = null;

                        // activeViewModel is read again at send time, so the message goes to
                        // whichever view model is active once the copy and rotation finish.
                        ChatRoomViewModel viewModel = activity.activeViewModel;
                        viewModel.sendMessage(streamProvider, gifStreamProvider, fileName, activity.scrollToBottomResultHandler);
                    }
                });
            }
        };

        ImageFileCopyTask task = new ImageFileCopyTask(viewModel, callback, activity, sourceUri);
        viewModel.taskQueue.enqueue(task);
    }
}
