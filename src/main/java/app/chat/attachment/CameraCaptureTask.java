/*
 * Launches the capture screen for a chat room and sends whatever image comes back. The handler is
 * stored on the shared gallery menu before the capture activity starts. When a URI arrives, the
 * handler takes the file name from the resolved path and passes the image through the rotator to a
 * ChatImageCallback. The callback gets the activity and that name.
 */
package app.chat.attachment;

import android.net.Uri;

import com.linecorp.linelite.ui.android.chat.chatroom.ChatRoomActivity;
import com.linecorp.linelite.ui.android.common.CaptureActivity;

import java.util.Objects;

import app.callback.GalleryMenu;
import app.chat.api.AppUtilKt;
import app.image.ImageRotator;
import app.ui.dialog.ContextErrorHandler;
import app.util.FileUtil;

public class CameraCaptureTask implements Runnable
{
    public final ChatRoomActivity activity;

    public CameraCaptureTask(ChatRoomActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        final GalleryMenu menu = GalleryMenu.instance;
        menu.callback = new ContextErrorHandler(Objects.requireNonNull(activity))
        {
            @Override
            public void onUriReady(Uri uri)
            {
                String path = FileUtil.getFileName(AppUtilKt.getFilePathFromUri(activity, uri));
                ImageRotator.instance.rotateImage(uri, new ChatImageCallback(activity, path));
            }
        };
        activity.startActivity(CaptureActivity.createIntent(activity, 100));
    }
}
