package com.linecorp.linelite.app.module.base.eventhub;

import app.core.AppRuntime;
import com.linecorp.linelite.app.module.base.log.LOG;
import app.ui.bitmap.UiUtil;

/**
 * Always runs handle on the main thread. When called from another thread, onEvent blocks until the
 * UI thread has run handle.
 */
public abstract class EventHandler implements EventListener {
    public abstract void handle(Type type, Object obj);

    @Override
    public final void onEvent(Category category, Type type, Object obj) {
        if (AppRuntime.INSTANCE.getMainThreadId() == Thread.currentThread().getId()) {
            handle(type, obj);
            return;
        }
        // This private object is the only lock and signal shared with EventHandlerTask. An
        // interrupt ends the wait, but handle still runs later.
        Object obj2 = new Object();
        UiUtil.postToUiThread(new EventHandlerTask(this, category, type, obj, obj2));
        synchronized (obj2) {
            try {
                obj2.wait();
            } catch (InterruptedException e) {
                LOG.error(e);
            }
        }
    }
}
