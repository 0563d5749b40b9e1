/*
 * Fronts melderel image loading. getBitmap only looks in the shared MemoryCache, while prefetch
 * either tells listeners that a bitmap is already cached or queues a StickonDownloadTask on a
 * single-thread executor. The tasks reach back into fileStore, memoryCache and downloadStickon, so
 * those members are package-visible. A caller registers a Listener, receives the indexed key once
 * that melderel's bitmap at that size is ready, and then calls getBitmap with the same melderel
 * and size.
 */
package com.linecorp.linelite.app.main.chathistory;

import android.graphics.Bitmap;
import android.support.v4.media.session.MediaControllerCompat;

import com.linecorp.linelite.app.main.melderel.Melderel;
import com.linecorp.linelite.app.module.base.executor.SingleThreadExecutor;
import com.linecorp.linelite.app.module.base.executor.jobs.MelderelImageDownloadHolder;
import com.linecorp.linelite.app.module.base.factory.DefaultTaskFactory;
import com.linecorp.linelite.app.module.base.util.Listener;
import com.linecorp.linelite.app.module.base.util.ListenerRegistry;
import com.linecorp.linelite.app.module.base.util.ProgressListener;
import com.linecorp.linelite.app.module.network.ObsTransfer;
import com.linecorp.linelite.app.module.network.ServerType;
import com.linecorp.linelite.app.module.store.StoreManager;
import com.linecorp.linelite.app.module.store.file.StorageDirectory;

import java.io.IOException;

public final class StickonImageCache
{
    private static StickonImageCache instance = new StickonImageCache();

    public static StickonImageCache getInstance()
    {
        return instance;
    }

    /**
     * Holds raw downloaded bytes, not scaled bitmaps; tasks read and write it under the melderel's
     * size-free key.
     */
    StorageDirectory fileStore = StoreManager.getInstance().getFileStore("melderel");
    private SingleThreadExecutor executor;

    /**
     * This is a listener registry, not a bitmap store: tasks call notifyListeners on it with the
     * indexed key, and the bitmaps themselves live in MemoryCache.
     */
    ListenerRegistry memoryCache;

    private StickonImageCache()
    {
        this.executor = MelderelImageDownloadHolder.getExecutor();
        this.memoryCache = DefaultTaskFactory.getInstance().createTaskQueue();
    }

    /**
     * Never starts a load; it returns null until prefetch has finished for the same melderel and
     * size.
     */
    public static Bitmap getBitmap(final Melderel melderel, final int size)
    {
        String indexedKey = melderel.buildIndexedKey(size);
        return (Bitmap) MemoryCache.getInstance().get(indexedKey);
    }

    public final void prefetch(final Melderel melderel, final int size)
    {
        String indexedKey = melderel.buildIndexedKey(size);

        if ((Bitmap) MemoryCache.getInstance().get(indexedKey) != null)
        {
            this.memoryCache.notifyListeners(indexedKey);
        }
        else
        {
            // The indexed key serves as both task name and cache key, so one key always names one
            // size of one melderel.
            this.executor.execute(new StickonDownloadTask(this, indexedKey, indexedKey, melderel, size), true);
        }
    }

    protected static byte[] downloadStickon(final Melderel melderel) throws IOException
    {
        // MELDEREL_OLD entries are addressed by code alone; every other type also needs package id
        // and version.
        String params = Melderel.Type.MELDEREL_OLD.equals(melderel.type) ? MediaControllerCompat.a(melderel.code) : MediaControllerCompat.a(melderel.pkgId, melderel.pkgVer, melderel.code);
        // Progress is not reported. An IOException reaches the calling task, which logs it and
        // ends without caching anything.
        return ObsTransfer.downloadBytes(ServerType.MELDEREL, params, ProgressListener.NONE);
    }

    public final void addListener(final Listener listener)
    {
        this.memoryCache.addListener(listener);
    }

    public final void removeListener(final Listener listener)
    {
        this.memoryCache.removeListener(listener);
    }
}
