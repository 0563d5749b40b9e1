/*
 * Holds a set of event listeners behind this object's lock. add, remove and isEmpty hold the lock
 * for their whole call, while notifyAll copies the set under the lock and calls each listener
 * after releasing it, so a listener can add or remove listeners without changing the current
 * round.
 */
package com.linecorp.linelite.app.module.base.eventhub;

import java.util.HashSet;
import java.util.Iterator;

public final class ListenerSet {
    /**
     * Because this is a HashSet, adding the same listener twice still delivers each event to it
     * once.
     */
    private HashSet listeners; // <EventListener>

    public ListenerSet() {
        this.listeners = new HashSet();
    }

    public final synchronized void add(EventListener listener) {
        this.listeners.add(listener);
    }

    public final synchronized void remove(EventListener listener) {
        this.listeners.remove(listener);
    }

    /**
     * This overloads Object.notifyAll by name only. Delivery order follows HashSet iteration and
     * is not fixed.
     */
    public final void notifyAll(Category category, Type type, Object payload) {
        HashSet hashSet = new HashSet();
        synchronized (this) {
            hashSet.addAll(this.listeners);
        }
        Iterator it = hashSet.iterator();
        while (it.hasNext()) {
            ((EventListener) it.next()).onEvent(category, type, payload);
        }
    }

    public final synchronized boolean isEmpty() {
        return this.listeners.isEmpty();
    }
}
