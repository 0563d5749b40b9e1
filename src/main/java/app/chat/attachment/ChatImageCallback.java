package app.chat.attachment;

import android.net.Uri;

import com.linecorp.linelite.ui.android.chat.chatroom.ChatRoomActivity;

import java.util.Objects;

import app.ui.bitmap.UriInputStreamProvider;
import app.ui.dialog.ContextErrorHandler;

/**
 * Sends a rotated camera image to the active chat under the file name given at construction.
 */
public class ChatImageCallback extends ContextErrorHandler
{
    public final ChatRoomActivity activity;
    public final String fileName;

    public ChatImageCallback(ChatRoomActivity activity, String fileName)
    {
        super(Objects.requireNonNull(activity));
        this.activity = activity;
        this.fileName = fileName;
    }

    @Override
    public void onUriReady(Uri uri)
    {
        // A captured photo is never an animated GIF, so no GIF stream is sent.
        activity.activeViewModel.sendMessage(new UriInputStreamProvider(uri), null, fileName, activity.scrollToBottomResultHandler);
    }
}
