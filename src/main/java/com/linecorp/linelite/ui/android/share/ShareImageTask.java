/*
 * Background job for an image share: it copies the shared URI into a temporary file and asks
 * ImagePicker to resize that copy, passing a ShareImagePickCallback that sends to the targets and
 * deletes the copy.
 */
package com.linecorp.linelite.ui.android.share;

import android.net.Uri;

import app.core.AppRuntime;
import com.linecorp.linelite.app.module.android.image.MediaFileUtil;
import com.linecorp.linelite.app.module.base.log.LOG;
import app.ui.bitmap.UiUtil;
import com.linecorp.linelite.app.module.messages.MessageBundle;
import com.linecorp.linelite.ui.android.imagepicker.ImagePicker;

import java.io.File;
import java.io.IOException;
import java.util.HashSet;

final class ShareImageTask implements Runnable {
    private boolean addMissingChats;
    private HashSet targets;
    private Uri uri;

    ShareImageTask(boolean addMissingChats, HashSet targets, Uri uri) {
        this.addMissingChats = addMissingChats;
        this.targets = targets;
        this.uri = uri;
    }

    @Override
    public final void run() {
            try {
                // Copying first means the resize works on a local file URI rather than on the
                // sender's content URI.
                File tempFile = MediaFileUtil.copyToTempFile(uri);
                Uri tempFileUri = Uri.fromFile(tempFile);
                ShareImagePickCallback callback = new ShareImagePickCallback(targets, addMissingChats, tempFile);
                ImagePicker.getInstance().resizeFromUri(tempFileUri, callback);
            } catch (Exception e) {
                // Failures while copying or while starting the resize land here and show message
                // 117; no callback is involved on this path.
                UiUtil.postToast(MessageBundle.getMessage(117));
                LOG.logException(e);
                AppRuntime.getCrashReporter().reportError(e);
                return;
            }
    }

}
