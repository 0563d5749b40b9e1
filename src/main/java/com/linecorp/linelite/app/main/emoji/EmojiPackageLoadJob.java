/*
 * Makes the emoji package ready. If EmojiDataStore already has category JSON it only posts the
 * ready progress event. Otherwise it downloads the package zip to the store's package path, copies
 * each entry into EmojiDataStore by name, deletes the zip and then posts ready. An IOException
 * while unpacking is logged and ready is still posted; any other exception skips the event and is
 * only logged.
 */
package com.linecorp.linelite.app.main.emoji;

import addon.dynamicgrid.ChatUtil;
import app.chat.api.AppUtilKt;

import app.core.AppRuntime;
import com.linecorp.linelite.app.main.chatmedia.EmojiDataStore;
import com.linecorp.linelite.app.main.support.DownloadManager;
import com.linecorp.linelite.app.module.base.eventhub.EventHub$Category;
import com.linecorp.linelite.app.module.base.eventhub.EventHub$Type;
import app.job.Job;
import com.linecorp.linelite.app.module.base.log.LOG;
import app.util.FileUtil;
import com.linecorp.linelite.app.module.base.util.SafeZipInputStream;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

final class EmojiPackageLoadJob extends Job
{

    EmojiPackageLoadJob(EmojiService emojiservice)
    {
    }

    @Override
    public final void run()
    {
        try
        {
            // A non-null category JSON skips the download entirely.
            if (EmojiDataStore.getInstance().getCategoryJson() != null)
            {
                AppRuntime.getEventHub().post(EventHub$Category.Progress, EventHub$Type.Progress_emoji_package, "ready");
            } else
            {
                String s = EmojiDataStore.getInstance().getPackagePath();
                ChatUtil.downloadPackage(s, DownloadManager.getInstance().ensureEmojiPackageDownload());
                File file = new File(s);
                ZipInputStream zipinputstream = null;
                try
                {
                    zipinputstream = new SafeZipInputStream(new BufferedInputStream(new FileInputStream(file)));
                    ZipEntry zipentry;
                    // Each entry is read to its end before getNextEntry advances and is saved
                    // under its zip name, so entries saved before an IOException stay in the
                    // store.
                    while ((zipentry = zipinputstream.getNextEntry()) != null)
                    {
                        String name = zipentry.getName();
                        byte abyte0[] = AppUtilKt.readAllBytes(zipinputstream);
                        EmojiDataStore.getInstance().saveEntry(name, abyte0);
                    }
                }
                catch (IOException ioexception)
                {
                    LOG.error(ioexception, (new StringBuffer()).append("zipFile=").append(file.getAbsolutePath()).toString());
                }
                finally
                {
                    // the downloaded package is removed once unpacked
                    AppUtilKt.closeQuietly(zipinputstream);
                    // Runs whether or not unpacking succeeded, so the zip is deleted even after a
                    // failed read.
                    FileUtil.deletePath(s);
                }
                // Posted even when unpacking stopped early on an IOException.
                AppRuntime.getEventHub().post(EventHub$Category.Progress, EventHub$Type.Progress_emoji_package, "ready");
            }
        }
        catch (Exception exception)
        {
            LOG.error(exception);
        }
    }
}
