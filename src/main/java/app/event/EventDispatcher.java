/*
 * Delivers each event to every registered listener and returns how many listeners received it.
 */
package app.event;

import com.linecorp.linelite.app.module.base.eventhub.EventHub;

import java.util.HashSet;

public class EventDispatcher {

	public HashSet<EventHubListener> listeners = new HashSet<EventHubListener>();

	public int dispatch(EventHub.Category category, EventHub.Type type, Object object) {
		// Copying under the lock lets listeners run outside it, so one may remove itself
		// mid-dispatch without breaking the loop; the count is of this snapshot.
		HashSet<EventHubListener> listeners = new HashSet<EventHubListener>();
		synchronized (this) {
			listeners.addAll(this.listeners);
		}
		for (EventHubListener listener : listeners) {
			listener.onEvent(category, type, object);
		}
		return listeners.size();
	}

	public synchronized boolean hasNoListeners() {
		return listeners.isEmpty();
	}

	public synchronized void removeListener(EventHubListener listener) {
		listeners.remove(listener);
	}
}
