/*
 * Receives the result of an image resize and sends the resized image to each target chat,
 * optionally creating missing chats first. ShareImageTask builds it together with the temporary
 * copy it made, and both callbacks delete that copy, so this object owns the cleanup once the
 * resize starts. Failures show message 117, are logged and go to the crash reporter.
 */
package com.linecorp.linelite.ui.android.share;

import android.net.Uri;

import app.core.AppRuntime;
import com.linecorp.linelite.app.main.LineApplication;
import app.chat.api.ChatHistorySender;
import com.linecorp.linelite.app.module.android.image.MediaFileUtil;
import app.ui.bitmap.UriInputStreamProvider;
import com.linecorp.linelite.app.module.base.log.LOG;
import app.util.FileUtil;
import com.linecorp.linelite.app.module.messages.MessageBundle;
import app.ui.bitmap.UiUtil;
import com.linecorp.linelite.ui.android.imagepicker.ImagePickerListener;

import java.io.File;
import java.util.HashSet;

final class ShareImagePickCallback implements ImagePickerListener {
    /**
     * Chat ids, iterated untyped and cast to String for each send.
     */
    private HashSet targets;
    private boolean addMissingChats;
    private File tempFile;

    ShareImagePickCallback(HashSet targets, boolean addMissingChats, File tempFile) {
        this.targets = targets;
        this.addMissingChats = addMissingChats;
        this.tempFile = tempFile;
    }

    @Override
    public final void onImageReady(Uri resizedImage) {
        // Each target has its own try, so one failing target does not skip the targets after it.
        for (Object chatId : targets) {
            try {
                String filename;
                if (addMissingChats) {
                    ContactNotificationHandler.addChatIfMissing((String) chatId);
                }
                // Derived from the resized image's path on each pass, so every target gets the
                // same file name.
                filename = FileUtil.getFileName(MediaFileUtil.getFilePath(LineApplication.getInstance().getApplicationContext(),
                        resizedImage));
                ChatHistorySender.sendImage((String) chatId, new UriInputStreamProvider(resizedImage), null, filename);
            } catch (Exception e) {
                UiUtil.postToast(MessageBundle.getMessage(117));
                LOG.logException(e);
                AppRuntime.getCrashReporter().reportError(e);
            }
        }
        // After the loop, so the temp copy is removed whether the sends succeeded or threw.
        FileUtil.deletePath(tempFile.getPath());
    }

    @Override
    public final void onImageError(Exception e) {
        // Nothing is sent to any target when the resize fails; the user sees one toast and the
        // temp copy is still removed.
        UiUtil.postToast(MessageBundle.getMessage(117));
        LOG.logException(e);
        AppRuntime.getCrashReporter().reportError(e);
        FileUtil.deletePath(tempFile.getPath());
    }
}
