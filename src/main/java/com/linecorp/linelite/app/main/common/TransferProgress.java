/*
 * Records upload and download progress and the last error a transfer reports. After each report it
 * posts a Progress event carrying only the event type and key, so listeners read the new counts
 * from this object's fields. Cancellation is time-based: postponeCancel arms a deadline 200 ms
 * ahead, resetCancel disarms it, and isCancelled compares that deadline with the wall clock.
 */
package com.linecorp.linelite.app.main.common;

import app.core.AppRuntime;
import com.linecorp.linelite.app.module.base.eventhub.EventHub$Category;
import com.linecorp.linelite.app.module.base.eventhub.EventHub$Type;
import com.linecorp.linelite.app.module.base.util.ProgressListener;

import java.util.concurrent.atomic.AtomicInteger;

public final class TransferProgress implements ProgressListener {
    public long downTotal;
    public long down;
    private long upTotal;
    private long up;
    /**
     * Long.MAX_VALUE means no deadline, so isCancelled stays false until postponeCancel is called.
     */
    private long cancelAt = Long.MAX_VALUE;
    public Exception ex = null;
    public AtomicInteger counter = new AtomicInteger(0);
    private EventHub$Type et;
    private String ek;

    public TransferProgress(EventHub$Type et, String ek) {
        this.et = et;
        this.ek = ek;
    }

    @Override
    public final void onSizeUpdate(long up, long upTotal) {
        this.upTotal = upTotal;
        this.up = up;
        // The event carries no numbers, so a listener that reads the fields later may see a newer
        // report than the one that triggered it.
        AppRuntime.getEventHub().post(EventHub$Category.Progress, this.et, this.ek);
    }

    @Override
    public final void onProgress(long down, long downTotal) {
        this.downTotal = downTotal;
        this.down = down;
        AppRuntime.getEventHub().post(EventHub$Category.Progress, this.et, this.ek);
    }

    @Override
    public final void onError(Exception ex) {
        this.ex = ex;
        AppRuntime.getEventHub().post(EventHub$Category.Progress, this.et, this.ek);
    }

    @Override
    public final boolean isCancelled() {
        // The comparison is strict: with cancelAt at 1000, a check at 1000 gives false and a check
        // at 1001 gives true.
        return this.cancelAt < System.currentTimeMillis();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("down=");
        sb.append(this.down).append("/").append(this.downTotal);
        sb.append(", up=").append(this.up).append("/").append(this.upTotal);
        sb.append(", isCanceled=").append(isCancelled());
        sb.append(", ex=").append(this.ex);
        return "[" + sb.toString() + "]";
    }

    public final void resetCancel() {
        this.cancelAt = Long.MAX_VALUE;
    }

    // The transfer counts as cancelled once 200 ms have passed.
    public final void postponeCancel() {
        this.cancelAt = System.currentTimeMillis() + 200L;
    }
}
