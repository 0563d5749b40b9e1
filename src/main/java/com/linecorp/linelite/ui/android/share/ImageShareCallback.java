/*
 * Sends a picked image to every chat in a target set, then deletes the temporary file the image
 * was copied into. onImageReady walks the targets and, when asked, creates each missing chat
 * before sending the image under a file name taken from the URI's resolved path. onImageError only
 * shows an error toast, logs and reports. Both callbacks end by deleting the file given at
 * construction, so this callback owns that copy.
 */
package com.linecorp.linelite.ui.android.share;

import android.net.Uri;

import app.core.AppRuntime;
import com.linecorp.linelite.app.main.LineApplication;
import com.linecorp.linelite.app.module.base.log.LOG;
import app.util.FileUtil;
import com.linecorp.linelite.app.module.messages.MessageBundle;
import com.linecorp.linelite.ui.android.chat.chatroom.MessageFileHelper;
import app.ui.bitmap.UiUtil;
import com.linecorp.linelite.ui.android.imagepicker.ImagePickerCallback;

import addon.dynamicgrid.ChatUtil;
import app.chat.api.AppUtilKt;

import java.io.File;
import java.util.HashSet;
import java.util.Iterator;

final class ImageShareCallback implements ImagePickerCallback {
    private HashSet shareTargets;
    private boolean createChatIfMissing;
    /**
     * Temporary copy of the shared image, deleted after either callback.
     */
    private File file;

    ImageShareCallback(HashSet shareTargets, boolean createChatIfMissing, File file) {
        this.shareTargets = shareTargets;
        this.createChatIfMissing = createChatIfMissing;
        this.file = file;
    }

    @Override
    public final void onImageReady(Uri uri) {
        try {
            Iterator it = this.shareTargets.iterator();
            while (it.hasNext()) {
                String target = (String) it.next();
                if (this.createChatIfMissing) {
                    // Runs before the send so the message has a chat room to go into.
                    ShareHelper.ensureChatExists(target);
                }
                // Recomputed on each pass, although every target gets the same URI and so the same
                // name.
                String fileName = FileUtil.getFileName(AppUtilKt.getFilePathFromUri(LineApplication.getInstance().getApplicationContext(), uri));
                ChatUtil.sendImageMessage(target, new MessageFileHelper(uri), fileName);
            }
        } catch (Exception e) {
            // Any exception leaves the loop, so targets after the failing one get nothing.
            UiUtil.postToast(MessageBundle.getMessage(30));
            LOG.error(e);
            AppRuntime.getCrashReporter().report(e);
        }
        // Remove the temporary copy of the shared image.
        FileUtil.deletePath(this.file.getPath());
    }

    @Override
    public final void onImageError(Exception exception) {
        UiUtil.postToast(MessageBundle.getMessage(30));
        LOG.error(exception);
        AppRuntime.getCrashReporter().report(exception);
        // Remove the temporary copy of the shared image.
        FileUtil.deletePath(this.file.getPath());
    }
}
