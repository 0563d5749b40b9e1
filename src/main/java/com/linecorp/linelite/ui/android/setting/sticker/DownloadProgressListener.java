/*
 * Listens for event-hub events that carry download progress and, when an event belongs to this
 * item's package, posts its value to the UI thread, where ProgressUpdateRunnable animates the
 * circular progress view.
 */
package com.linecorp.linelite.ui.android.setting.sticker;

import com.linecorp.linelite.app.module.base.eventhub.EventHub;
import com.linecorp.linelite.app.module.base.eventhub.EventListener;
import com.linecorp.linelite.app.module.base.eventhub.event.EventData;
import app.ui.bitmap.UiUtil;
import com.linecorp.linelite.ui.android.widget.CircularProgressView;

final class DownloadProgressListener implements EventListener {
    private StickerPackageUiItem item;
    final CircularProgressView progressView;

    DownloadProgressListener(StickerPackageUiItem item, CircularProgressView progressView) {
        this.item = item;
        this.progressView = progressView;
    }

    @Override
    public final void onEvent(EventHub.Category category, EventHub.Type type, Object eventData) {
        if (eventData instanceof EventData) {
            EventData data = (EventData) eventData;
            // The event is used only if its key is a Long equal to this item's package id; events
            // for other packages, or with any other key type, are ignored.
            if (data.key instanceof Long && ((Long) data.key).longValue() == item.packageId) {
                UiUtil.runOnUiThread(new ProgressUpdateRunnable(this, data));
            }
        }
    }
}
