package app.event;

import com.linecorp.linelite.app.module.base.eventhub.EventHub;

import java.util.HashSet;

public class EventDispatcher {

	public HashSet<EventListener2> listeners = new HashSet<EventListener2>();

	/**
	 * Listeners are copied under the lock and called outside it; returns how many were called.
	 */
	public int dispatch(EventHub.Category category, EventHub.Type type, Object object) {
		HashSet<EventListener2> listeners = new HashSet<EventListener2>();
		synchronized (this) {
			listeners.addAll(this.listeners);
		}
		for (EventListener2 listener : listeners) {
			listener.onEvent(category, type, object);
		}
		return listeners.size();
	}

	public synchronized boolean hasNoListeners() {
		return listeners.isEmpty();
	}

	public synchronized void removeListener(EventListener2 listener) {
		listeners.remove(listener);
	}
}
