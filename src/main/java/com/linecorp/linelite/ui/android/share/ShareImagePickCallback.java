package com.linecorp.linelite.ui.android.share;

import android.net.Uri;

import com.linecorp.linelite.app.main.AppComponents;
import com.linecorp.linelite.app.main.LineApplication;
import com.linecorp.linelite.app.main.chat.ChatSender;
import com.linecorp.linelite.app.module.android.image.MediaFileUtil;
import com.linecorp.linelite.app.module.android.image.UriInputStreamProvider;
import com.linecorp.linelite.app.module.base.log.LOG;
import com.linecorp.linelite.app.module.base.util.FileUtil;
import com.linecorp.linelite.app.module.messages.MessageBundle;
import com.linecorp.linelite.ui.android.common.UIUtil;
import com.linecorp.linelite.ui.android.imagepicker.ImagePickerListener;

import java.io.File;
import java.util.HashSet;

/**
 * Sends one resized image to every target, creating missing chats first when addMissingChats is
 * set.
 */
final class ShareImagePickCallback implements ImagePickerListener {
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
        // The try covers the whole loop, so one failing target skips every target after it.
        try {
            for (Object chatId : targets) {
                String filename;
                if (addMissingChats) {
                    ContactNotificationHandler.addChatIfMissing((String) chatId);
                }
                // Resolved once per target, though resizedImage and so the name are the same each
                // time.
                filename = FileUtil.getFileName(MediaFileUtil.getFilePath(LineApplication.getInstance().getApplicationContext(),
                        resizedImage));
                ChatSender.sendImageMessage((String) chatId, new UriInputStreamProvider(resizedImage), filename);
            }
        } catch (Exception e) {
            UIUtil.postToast(MessageBundle.getMessage(43));
            LOG.logException(e);
            AppComponents.getInstance().getFileStore().reportError(e);
        }
        // After the try, so the temp copy is removed whether the sends succeeded or threw.
        FileUtil.deletePath(tempFile.getPath());
    }

    @Override
    public final void onImageError(Exception e) {
        UIUtil.postToast(MessageBundle.getMessage(43));
        LOG.logException(e);
        AppComponents.getInstance().getFileStore().reportError(e);
    }
}
