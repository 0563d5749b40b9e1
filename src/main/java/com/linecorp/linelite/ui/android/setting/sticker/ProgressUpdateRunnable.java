/*
 * Applies the value of one progress event to the listener's circular progress view with animation;
 * DownloadProgressListener posts it to the UI thread.
 */
package com.linecorp.linelite.ui.android.setting.sticker;

import com.linecorp.linelite.app.module.base.eventhub.event.EventData;

final class ProgressUpdateRunnable implements Runnable {
    private DownloadProgressListener listener;
    private EventData event;

    ProgressUpdateRunnable(DownloadProgressListener listener, EventData event) {
        this.listener = listener;
        this.event = event;
    }

    @Override
    public final void run() {
        listener.progressView.setProgressAnimated(event.value);
    }
}
