package com.linecorp.linelite.app.module.base.eventhub;

import app.core.AppRuntime;
import com.linecorp.linelite.app.module.base.log.LOG;
import app.ui.bitmap.UiUtil;

/**
 * Always runs handle on the main thread. When called from another thread, onEvent blocks until the
 * UI thread has run handle.
 */
public abstract class EventHandler implements EventListener {
    public abstract void handle(Type type, Object payload);

    @Override
    public final void onEvent(Category category, Type type, Object payload) {
        if (AppRuntime.INSTANCE.getMainThreadId() == Thread.currentThread().getId()) {
            handle(type, payload);
            return;
        }
        // This private object is the only lock and signal shared with EventHandlerTask. The task is
        // posted while the lock is held, so its notify cannot come before the wait. An interrupt
        // ends the wait, but handle still runs later.
        Object lock = new Object();
        synchronized (lock) {
            UiUtil.postToUiThread(new EventHandlerTask(this, category, type, payload, lock));
            try {
                lock.wait();
            } catch (InterruptedException e) {
                LOG.error(e);
            }
        }
    }
}
