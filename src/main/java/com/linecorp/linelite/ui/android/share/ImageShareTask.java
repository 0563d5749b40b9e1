/*
 * Copies a shared URI into a local file and hands that file's URI to the picked-image processor.
 * The ImageShareCallback it creates then sends the image to the targets and deletes the copy.
 */
package com.linecorp.linelite.ui.android.share;

import android.net.Uri;

import app.core.AppRuntime;
import com.linecorp.linelite.app.module.base.log.LOG;
import com.linecorp.linelite.app.module.messages.MessageBundle;
import app.ui.bitmap.UiUtil;
import com.linecorp.linelite.ui.android.imagepicker.PickedImageProcessor;

import app.chat.api.AppUtilKt;

import java.io.File;
import java.io.IOException;
import java.util.HashSet;

final class ImageShareTask implements Runnable {
    private HashSet shareTargets;
    private boolean createChatIfMissing;
    private Uri uri;

    /**
     * Argument order differs from ImageShareCallback's (flag first), so check call sites when
     * editing either.
     */
    ImageShareTask(boolean createChatIfMissing, HashSet shareTargets, Uri uri) {
        this.createChatIfMissing = createChatIfMissing;
        this.shareTargets = shareTargets;
        this.uri = uri;
    }

    @Override
    public final void run() {
        boolean createChatIfMissing = this.createChatIfMissing;
        HashSet shareTargets = this.shareTargets;
        Uri uri = this.uri;
        try {
            // If the copy fails, no callback is created and there is no file to delete, so the
            // catch only shows a toast, logs and reports.
            File file = AppUtilKt.copyUriToFile(uri);
            PickedImageProcessor.getInstance().processImage(Uri.fromFile(file), new ImageShareCallback(shareTargets, createChatIfMissing, file));
        } catch (IOException e) {
            UiUtil.postToast(MessageBundle.getMessage(30));
            LOG.error(e);
            AppRuntime.getCrashReporter().report(e);
        }
    }
}
