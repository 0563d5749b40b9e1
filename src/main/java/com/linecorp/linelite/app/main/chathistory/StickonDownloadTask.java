/*
 * Runs on the executor that StickonImageCache passes it to, and uses that cache's file store and
 * listener registry through its package-visible fields. The raw bytes come from the file store
 * under the melderel's own key, or are downloaded and then written back there. They are decoded,
 * scaled to a size-by-size square and put in the shared MemoryCache under the size-specific key.
 * Listeners are notified with that key when the bitmap was already cached or has just been stored,
 * and a failure to download, decode or scale only logs or returns.
 */
package com.linecorp.linelite.app.main.chathistory;

import android.graphics.Bitmap;

import com.linecorp.linelite.app.base.ImageUtilException;
import com.linecorp.linelite.app.main.melderel.Melderel;
import app.ui.bitmap.BitmapUtil;
import com.linecorp.linelite.app.module.base.executor.NameBasedPurgeTask;
import com.linecorp.linelite.app.module.base.log.LOG;
import com.linecorp.linelite.app.module.store.file.ExternalStorageException;

import java.io.IOException;

/**
 * Loads one melderel at one size: memory, then file store, then network, and caches the scaled
 * result.
 */
final class StickonDownloadTask extends NameBasedPurgeTask
{
    private StickonImageCache owner;
    private String key;
    private Melderel melderel;
    private int size;

    StickonDownloadTask(final StickonImageCache owner, final String name, final String key, final Melderel melderel, final int size)
    {
        super(name);
        this.owner = owner;
        this.key = key;
        this.melderel = melderel;
        this.size = size;
    }

    @Override
    public final void run()
    {
        // If an earlier task already cached this key, listeners are notified just as after a fresh
        // load, and no file or network work is done.
        if ((Bitmap) MemoryCache.getInstance().get(this.key) != null)
        {
            this.owner.memoryCache.notifyListeners(this.key);
            return;
        }

        byte[] fileBytes = null;

        // The file key is built without the size argument, unlike the cache key, so every
        // requested size reads the same stored bytes.
        String fileKey = melderel.buildKey();
        try
        {
            if ((fileBytes = this.owner.fileStore.readBytes(fileKey)) == null)
            {
                try
                {
                    fileBytes = StickonImageCache.downloadStickon(this.melderel);
                }
                catch (IOException e)
                {
                    LOG.error(e, "melderel=" + this.melderel);
                    return;
                }

                this.owner.fileStore.writeBytes(fileKey, fileBytes);
            }
        }
        catch (ExternalStorageException e)
        {
            // If the read fails, fileBytes stays null and nothing is cached or notified. If only
            // the write after a download fails, the downloaded bytes are still decoded and cached.
            LOG.error(e);
        }

        if (fileBytes != null)
        {
            Bitmap decodeBytes = null;
            try
            {
                decodeBytes = BitmapUtil.decodeBytes(fileBytes);
            }
            catch (ImageUtilException e)
            {
                LOG.error(e, "melderel=" + this.melderel + ", data.length=" + fileBytes.length);
                return;
            }

            Bitmap scaleBitmapSafe = BitmapUtil.scaleBitmapSafe(decodeBytes, this.size, this.size);
            // When scaling yields null, nothing is cached and no listener is told.
            if (scaleBitmapSafe != null)
            {
                MemoryCache.getInstance().put(this.key, scaleBitmapSafe);
                this.owner.memoryCache.notifyListeners(this.key);
            }
        }
    }
}
