package com.linecorp.linelite.app.module.base.eventhub;

final class EventHandlerTask implements Runnable {
    private EventHandler handler;
    private Object obj;
    private Object obj2;
    private Type type;

    EventHandlerTask(EventHandler eventHandler, Category category, Type type, Object obj, Object obj2) {
        this.handler = eventHandler;
        this.type = type;
        this.obj = obj;
        this.obj2 = obj2;
    }

    @Override
    public final void run() {
        // The finally wakes the waiting caller even when handle throws. Category is accepted but
        // never stored.
        try {
            this.handler.handle(this.type, this.obj);
        } finally {
            synchronized (this.obj2) {
                this.obj2.notifyAll();
            }
        }
    }
}
