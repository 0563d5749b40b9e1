/*
 * Tracks one transfer's counters, error and cancel deadline as a DownloadListener. Each callback
 * stores its numbers and then posts a Progress-category event with the event type and id given at
 * construction. Subscribers then read the new values from this object.
 */
package app.migration;

import com.linecorp.linelite.app.module.base.eventhub.EventHub;

import app.core.AppRuntime;
import app.util.DownloadListener;

import java.util.concurrent.atomic.AtomicInteger;

public class DownloadProgress implements DownloadListener {
    public EventHub.Type eventType;
    public String id;
    public long downloaded;
    public long downloadTotal;
    public long uploaded;
    public long uploadTotal;
    /**
     * Long.MAX_VALUE keeps isCanceled false until extendDeadline is first called.
     */
    public long cancelDeadline = Long.MAX_VALUE;
    public Exception exception = null;
    public AtomicInteger refCount = new AtomicInteger(0);

    public DownloadProgress(EventHub.Type eventType, String id) {
        this.eventType = eventType;
        this.id = id;
    }

    @Override
    public void onError(Exception ex) {
        this.exception = ex;
        AppRuntime.getEventHub().post(EventHub.Category.Progress, this.eventType, this.id);
    }

    @Override
    public void onProgress(long downloaded, long total) {
        this.downloadTotal = total;
        this.downloaded = downloaded;
        AppRuntime.getEventHub().post(EventHub.Category.Progress, this.eventType, this.id);
    }

    @Override
    public void onStart(long uploaded, long uploadTotal) {
        this.uploadTotal = uploadTotal;
        this.uploaded = uploaded;
        AppRuntime.getEventHub().post(EventHub.Category.Progress, this.eventType, this.id);
    }

    // isCanceled() turns true 200 ms after this call
    public void extendDeadline() {
        this.cancelDeadline = System.currentTimeMillis() + 200L;
    }

    @Override
    public boolean isCanceled() {
        // Canceled once the current time passes the deadline; a deadline equal to now still counts
        // as running.
        return this.cancelDeadline < System.currentTimeMillis();
    }

    @Override
    public String toString() {
        // With 50 of 200 downloaded and nothing uploaded this gives "[down=50/200, up=0/0,
        // transcode=0 %, isCanceled=false, ex=null]".
        return new StringBuilder("[")
                .append(new StringBuilder("down=")
                        .append(this.downloaded).append("/").append(this.downloadTotal)
                        .toString()
                ).append(", up="
                ).append(this.uploaded + "/" + this.uploadTotal
                ).append(", transcode=0 %"
                ).append(", isCanceled=" + isCanceled()
                ).append(", ex=" + this.exception
                ).append("]").toString();
    }
}
