/*
 * Queues sticker package downloads through one JobQueue built on a cached thread pool with a
 * second argument of 1. enqueue skips a request when the queue already reports a job with the same
 * package id. The listener given with a skipped request is not used.
 */
package com.linecorp.linelite.app.main.sticker;

import com.linecorp.linelite.app.main.sticker2.DownloadListener;
import com.linecorp.linelite.app.module.base.job.JobQueue;

import java.util.concurrent.Executors;

public final class StickerDownloadManager {
    private JobQueue downloadExecutor;
    private static final StickerDownloadManager INSTANCE;

    static {
        INSTANCE = new StickerDownloadManager();
    }

    public static StickerDownloadManager getInstance() {
        return INSTANCE;
    }

    private StickerDownloadManager() {
        downloadExecutor = new JobQueue(Executors.newCachedThreadPool(),
                1);
    }

    public final void enqueue(long packageId, DownloadListener listener) {
        // The job is built before the duplicate check, so its product lookup runs even for a
        // request that is then dropped.
        StickerDownloadJob job = new StickerDownloadJob(packageId, listener);
        if (downloadExecutor.hasJob(job.getId())) {
            return;
        }
        downloadExecutor.add(job);
    }
}
