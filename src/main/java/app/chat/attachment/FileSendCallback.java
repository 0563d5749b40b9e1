/*
 * Sends a chat room attachment once its final URI is known, using the photo entry and file given
 * at construction.
 */
package app.chat.attachment;

import android.content.Context;
import android.net.Uri;

import com.linecorp.linelite.app.module.base.mvvm.viewmodel.ChatRoomViewModel;
import com.linecorp.linelite.ui.android.chat.chatroom.ChatRoomActivity;

import java.io.File;

import app.gif.GifUtilKt;
import app.image.PhotoEntry;
import app.ui.bitmap.UriInputStreamProvider;
import app.ui.dialog.ContextErrorHandler;

public class FileSendCallback extends ContextErrorHandler
{
    public final ChatRoomActivity activity;
    public final PhotoEntry config;
    public final File file;

    /**
     * c is the context passed to the error handler base; activity supplies the active view model
     * and the scroll-to-bottom handler at send time.
     */
    public FileSendCallback(ChatRoomActivity activity, Context c, PhotoEntry config, File file)
    {
        super(c);
        this.activity = activity;
        this.config  = config;
        this.file = file;
    }

    @Override
    public void onUriReady(Uri uri)
    {
        // If the source is GIF, pass the temp file for gif processing

        UriInputStreamProvider streamProvider = new UriInputStreamProvider(uri);
        UriInputStreamProvider gifStreamProvider;
        // The GIF provider reads the stored file rather than the delivered URI. It is built only
        // when the SDK check passes and config.path is an animated GIF; otherwise null is sent.
        if (GifUtilKt.isSdkSupported() && GifUtilKt.isAnimationGif(config.path))
            gifStreamProvider = new UriInputStreamProvider(Uri.fromFile(file));
        else
            gifStreamProvider = null;

        ChatRoomViewModel viewModel = activity.activeViewModel;
        viewModel.sendMessage(streamProvider, gifStreamProvider, file.getName(), activity.scrollToBottomResultHandler);
    }
}
