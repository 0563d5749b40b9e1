/*
 * Reacts to app lifecycle events from the event hub. Going to the background or to sleep trims the
 * in-memory cache, and returning to the foreground asks the owning services object to schedule a
 * resume. Wakeup and every other type do nothing.
 */
package com.linecorp.linelite.app.main;

import com.linecorp.linelite.app.main.cache.MemCache;
import com.linecorp.linelite.app.module.base.eventhub.EventHub;
import com.linecorp.linelite.app.module.base.eventhub.EventListener;

final class AppEventListener implements EventListener {
    /**
     * Held only to reach the owning services object when a foreground event arrives.
     */
    private AppInitTask initTask;

    AppEventListener(AppInitTask initTask) {
        this.initTask = initTask;
    }

    @Override
    public final void onEvent2(EventHub.Category category, EventHub.Type type, Object e) {
        switch (type) {
            case App_background:
                MemCache.getInstance().trim();
                break;
            case App_sleep:
                MemCache.getInstance().trim();
                break;
            case App_wakeup:
                break;
            case App_foreground:
                initTask.owner.scheduleResume();
                break;
            default:
                break;
        }
    }
}
