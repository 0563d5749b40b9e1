/*
 * Sends one video stream to one chat, creating the chat first if it does not exist, then runs an
 * optional completion callback. A failed send shows message 199, is logged and goes to the crash
 * reporter, and the temporary copy is deleted afterwards.
 */
package com.linecorp.linelite.ui.android.share;

import app.core.AppRuntime;
import app.chat.api.ChatHistorySender;
import com.linecorp.linelite.app.module.base.log.LOG;
import app.util.FileUtil;
import com.linecorp.linelite.app.module.messages.MessageBundle;
import app.ui.bitmap.UiUtil;

import java.io.File;
import java.io.InputStream;

final class ShareStreamTask implements Runnable {
    private String chatId;
    private InputStream stream;
    private String fileName;
    private Runnable onDone;
    private File tempFile;

    ShareStreamTask(String chatId, InputStream stream, String fileName, Runnable onDone, File tempFile) {
        this.chatId = chatId;
        this.stream = stream;
        this.fileName = fileName;
        this.onDone = onDone;
        this.tempFile = tempFile;
    }

    @Override
    public final void run() {
        ContactNotificationHandler.addChatIfMissing(this.chatId);

        try {
            ChatHistorySender.sendVideo(this.chatId, this.stream, this.fileName);

            // Skipped when sendVideo throws, so the completion callback only follows a send that
            // returned normally.
            if (this.onDone != null) {
                this.onDone.run();
            }
        } catch (Exception e) {
            UiUtil.postToast(MessageBundle.getMessage(199));
            LOG.logException(e);
            AppRuntime.getCrashReporter().reportError(e);
        }
        // After the try, so the temporary copy is deleted whether the send succeeded or its
        // exception was caught.
        FileUtil.deletePath(tempFile.getPath());
    }

}
