/*
 * Copies a shared image Uri into a temp file and checks whether it is an animated GIF. It then
 * hands the file to the image rotator with a FileSendCallback, which does the actual sends and the
 * cleanup. An IOException during this shows a localized toast, is logged and is reported.
 */
package app.chat.share;

import android.net.Uri;

import com.linecorp.linelite.app.module.base.log.LOG;

import app.chat.api.AppUtilKt;
import app.core.AppRuntime;
import app.gif.GifUtilKt;
import app.image.ImageRotator;
import app.res.Localization;
import app.ui.bitmap.UiUtil;

import java.io.File;
import java.io.IOException;
import java.util.HashSet;

public final class ImageSendTask implements Runnable {
    public final Uri uri;
    public final HashSet<String> chatIds;

    public ImageSendTask(HashSet<String> chatIds, Uri uri) {
        this.chatIds = chatIds;
        this.uri = uri;

    }

    @Override
    public void run() {
        HashSet<String> chatIds = this.chatIds;
        Uri uri = this.uri;
        try {
            File file = AppUtilKt.copyUriToTempFile(uri);
            // GIF detection runs only when the SDK check passes; otherwise the image is treated as
            // a still image.
            boolean isAnimationGif = GifUtilKt.isSdkSupported() && GifUtilKt.isAnimationGif(file.getAbsolutePath());
            // The rotator receives the temp file's Uri. The callback keeps the original Uri and
            // the file so it can send the GIF stream and delete the copy later.
            ImageRotator.instance.rotateImage(Uri.fromFile(file), new FileSendCallback(chatIds, isAnimationGif, uri, file));
        } catch (IOException e) {
            UiUtil.toastAsync(Localization.getMessage(45));
            LOG.logFullException(e, "");
            AppRuntime.getCrashReporter().report(e);
        }
    }

}
