/*
 * Receives the result of an image-preparation step and sends the prepared image to every selected
 * chat. onUriReady builds a stream provider from the ready Uri for each chat, and adds a second
 * provider over the original Uri when the image is an animated GIF. Afterwards it deletes the
 * temporary file. onError, and any exception caught while sending, shows a localized toast, logs
 * the full exception and passes it to the crash reporter.
 */
package app.chat.share;

import android.net.Uri;

import com.linecorp.linelite.app.main.LineApplication;
import com.linecorp.linelite.app.main.chat.ChatService;
import com.linecorp.linelite.app.module.base.log.LOG;

import app.chat.api.AppUtilKt;
import app.chat.api.ChatHistorySender;
import app.core.AppRuntime;
import app.res.Localization;
import app.ui.bitmap.UiUtil;
import app.ui.bitmap.UriInputStreamProvider;
import app.ui.dialog.ResultCallback;
import app.util.FileUtil;

import java.io.File;
import java.util.HashSet;

public final class FileSendCallback implements ResultCallback {
    /**
     * Temporary copy of the shared image, deleted once onUriReady finishes sending.
     */
    public final File file;
    /**
     * Original source Uri; it is read only as the second stream for animated GIFs.
     */
    public final Uri uri;
    public final HashSet<String> chatIds;
    /**
     * Chooses between the two-stream and single-stream sendImage calls.
     */
    public final boolean isAnimationGif;

    public FileSendCallback(HashSet<String> chatIds, boolean isAnimationGif, Uri uri, File file) {
        this.chatIds = chatIds;
        this.isAnimationGif = isAnimationGif;
        this.uri = uri;
        this.file = file;
    }

    @Override
    public void onError(Exception ex) {
        UiUtil.toastAsync(Localization.getMessage(45));
        LOG.logFullException(ex, "");
        AppRuntime.getCrashReporter().report(ex);
    }

    @Override
    public void onUriReady(Uri uri) {
        try {
            for (String chatId : chatIds) {
                ChatService.instance.getOrCreateChat(chatId, AppUtilKt.getClockSkew());
                // The file name is derived from the ready Uri's resolved path and is recomputed
                // for each chat.
                String fileName = FileUtil.getFileName(
                        AppUtilKt.getFilePathFromUri(LineApplication.instance.getApplicationContext(), uri)
                );
                // For an animated GIF the first provider reads the Uri handed to this callback and
                // the second reads the original Uri kept in the field.
                if (isAnimationGif) {
                    ChatHistorySender.sendImage(
                            chatId,
                            new UriInputStreamProvider(uri),
                            new UriInputStreamProvider(this.uri),
                            fileName);
                } else {
                    ChatHistorySender.sendImage(
                            chatId,
                            new UriInputStreamProvider(uri),
                            null,
                            fileName);
                }
            }
        } catch (Exception e) {
            UiUtil.toastAsync(Localization.getMessage(45));
            LOG.logFullException(e, "");
            AppRuntime.getCrashReporter().report(e);
        }
        // Runs after both a successful loop and a caught exception, so the temp file is removed in
        // either case.
        FileUtil.deletePath(file.getPath());
    }
}
