/*
 * Runs an EventHandler's handle on whatever thread executes this task, then wakes every thread
 * waiting on the given lock, which releases the caller blocked in EventHandler.onEvent.
 */
package com.linecorp.linelite.app.module.base.eventhub;

final class EventHandlerTask implements Runnable {
    private EventHandler handler;
    private Object payload;
    private Object lock;
    private Type type;

    /**
     * The category is accepted but not stored, because handle receives only the type and payload.
     */
    EventHandlerTask(EventHandler eventHandler, Category category, Type type, Object payload, Object lock) {
        this.handler = eventHandler;
        this.type = type;
        this.payload = payload;
        this.lock = lock;
    }

    @Override
    public final void run() {
        try {
            this.handler.handle(this.type, this.payload);
        } finally {
            synchronized (this.lock) {
                this.lock.notifyAll();
            }
        }
    }
}
