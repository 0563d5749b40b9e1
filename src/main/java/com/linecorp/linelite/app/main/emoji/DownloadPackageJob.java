/*
 * Downloads the emoji package archive and unpacks each entry into the emoji manager, unless a lite
 * panel is already present. Progress lives on the tracker's emoji-package TransferProgress: its
 * error is cleared before a new download, and read or other failures are recorded on it. Every
 * path that returns normally or catches an Exception ends by publishing the Progress_emoji_package
 * event, so listeners learn the job finished either way. The downloaded zip file is deleted after
 * extraction is attempted, whether it succeeded or not.
 */
package com.linecorp.linelite.app.main.emoji;

import android.support.v4.media.session.MediaControllerCompat;
import app.chat.api.AppUtilKt;

import app.core.AppRuntime;
import com.linecorp.linelite.app.main.common.DownloadTracker;
import com.linecorp.linelite.app.main.common.TransferProgress;
import com.linecorp.linelite.app.main.chathistory.EmojiManager;
import com.linecorp.linelite.app.module.base.eventhub.EventHub;
import com.linecorp.linelite.app.module.base.job.Job2;
import com.linecorp.linelite.app.module.base.log.LOG;
import app.util.FileUtil;
import com.linecorp.linelite.app.module.base.util.SecureZipInputStream;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

final class DownloadPackageJob extends Job2 {

    private EmojiService service;

    DownloadPackageJob(EmojiService service) {
        this.service = service;
    }

    @Override
    public void run() {
        try {
            String emojiPanelLite = EmojiManager.getInstance().getPanelLite();
            // A non-null lite panel means the package is already usable, so the job only announces
            // completion.
            if(emojiPanelLite != null) {
                AppRuntime.getEventHub().publish(EventHub.Category.Progress, EventHub.Type.Progress_emoji_package, null);
                return;
            }

            String path = EmojiManager.getInstance().getPackageZipPath();
            TransferProgress progress = DownloadTracker.getInstance().ensureEmojiPackageDownload();
            // Clears an error left by an earlier attempt so this run starts with a clean progress
            // state.
            progress.error = null;

            MediaControllerCompat.a(path, progress);

            File file = new File(path);

            ZipInputStream zis = null;
            try {

                zis = new SecureZipInputStream(new BufferedInputStream(new FileInputStream(file)));
                ZipEntry entry;
                // Entries are handled in archive order; each file name and its bytes are passed on
                // unchanged.
                while ((entry = zis.getNextEntry()) != null) {
                    String filename = entry.getName();
                    // Reads the zip stream to the end of the current entry, so each buffer holds
                    // exactly one entry's content.
                    byte[] buffer = AppUtilKt.readAllBytes(zis); // entry content
                    EmojiManager.getInstance().saveEmojiFile(filename, buffer);
                }
            }
            catch (IOException e) {
                // A read failure is logged and recorded on the tracker, so getPanelStatus reports
                // NOT_DOWNLOADED. The event below still fires.
                LOG.error(e, "zipFile=" + file.getAbsolutePath());
                progress.onError(e);
            }
            finally {
                // zis is still null if opening the file failed, and the quiet close must tolerate
                // that case.
                AppUtilKt.closeQuietly((Closeable) zis);
                FileUtil.deletePath(path);
            }

            AppRuntime.getEventHub().publish(EventHub.Category.Progress, EventHub.Type.Progress_emoji_package, null);
        }
        catch (Exception ex) {
            LOG.exception(ex);
            DownloadTracker.getInstance().ensureEmojiPackageDownload().onError(ex);
            AppRuntime.getEventHub().publish(EventHub.Category.Progress, EventHub.Type.Progress_emoji_package, null);
        }
    }
}
