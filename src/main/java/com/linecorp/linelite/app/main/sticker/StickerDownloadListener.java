/*
 * Turns byte counts from the zip download into percentages for the job's DownloadListener and for
 * StickerManager. Cancellation is polled from that listener through isCancelled and reported back
 * through onCancel when the download fails with a CanceledException. Each callback to the listener
 * is skipped when the job was built with a null listener.
 */
package com.linecorp.linelite.app.main.sticker;

import com.linecorp.linelite.app.module.base.log.LOG;
import com.linecorp.linelite.app.module.base.util.CanceledException;
import com.linecorp.linelite.app.module.base.util.ProgressCallback;

final class StickerDownloadListener implements ProgressCallback {
    private StickerDownloadJob owner;
    StickerDownloadListener(StickerDownloadJob owner) {
        this.owner = owner;
    }

    @Override
    public final void onProgress(long downloadedBytes, long totalBytes) {
    }

    @Override
    public final void onUpdate(long downloadedBytes, long totalBytes) {
        // Example: 3,000 of 4,000 bytes gives 75, and StickerManager gets 75 * 8 / 10 + 10 = 70. A
        // complete download maps to 90. A totalBytes of 0 throws ArithmeticException from this
        // long division.
        int progress = (int) (100 * downloadedBytes / totalBytes);
        // A value of 100 is not passed to the caller's listener. StickerManager still receives the
        // mapped 90.
        if (progress < 100) {
            if (owner.listener != null)
                owner.listener.onProgress(String.valueOf(owner.packageId), progress);
        }
        // download share mapped into the 10..90 range of the overall progress
        StickerManager.getInstance().setProgress(owner.packageId, (progress * 8 / 10) + 10);
    }

    @Override
    public final boolean isCancelled() {
        if (owner.listener != null) {
            return owner.listener.isCancelled(String.valueOf(owner.packageId));
        }
        return false;
    }

    @Override
    public final void onError(Exception e) {
        if (e instanceof CanceledException) {
            if (owner.listener != null)
                owner.listener.onCancel(String.valueOf(owner.packageId));
        }
        LOG.error(e, "downloadOnlyProgressListener");
    }
}
