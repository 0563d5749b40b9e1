/*
 * Copies a shared video Uri into a temporary file and sends it to each selected chat. A new
 * FileInputStream is opened on the copy for every chat. Any exception shows a localized toast, is
 * logged and is reported. The finally block deletes the copy.
 */
package app.chat.share;

import android.content.Context;
import android.net.Uri;

import com.linecorp.linelite.app.main.chat.ChatService;
import com.linecorp.linelite.app.module.base.log.LOG;

import app.chat.api.AppUtilKt;
import app.chat.api.ChatHistorySender;
import app.core.AppRuntime;
import app.res.Localization;
import app.ui.bitmap.UiUtil;
import app.util.FileUtil;

import java.io.File;
import java.io.FileInputStream;
import java.util.HashSet;

public final class FileSendTask implements Runnable {
    public final Context context;
    public final Uri uri;
    public final HashSet<String> chatIds;

    public FileSendTask(Context context, HashSet<String> chatIds, Uri uri) {
        this.context = context;
        this.chatIds = chatIds;
        this.uri = uri;
    }

    @Override
    public void run() {
        File file = null;
        try {
            // The name comes from the resolved path of the original Uri rather than the temp copy,
            // so the sent name reflects the source file.
            String filePath = AppUtilKt.getFilePathFromUri(context, uri);
            String fileName = FileUtil.getFileName(filePath);
            // If copying throws, file stays null and the finally block has nothing to delete.
            file = AppUtilKt.copyUriToTempFile(uri);
            FileInputStream fis;
            // An exception for one chat skips all remaining chats, and the caught error is
            // reported once.
            for (String chatId: chatIds) {
                ChatService.instance.getOrCreateChat(chatId, AppUtilKt.getClockSkew());
                fis = new FileInputStream(file);
                ChatHistorySender.sendVideo(chatId, fis, fileName);
            }
        } catch (Exception e){
            UiUtil.toastAsync(Localization.getMessage(45));
            LOG.logFullException(e, "");
            AppRuntime.getCrashReporter().report(e);
        } finally {
            // The temp copy is removed whether or not every send succeeded.
            if (file != null) {
                FileUtil.deletePath(file.getPath());
            }
        }
    }
}
