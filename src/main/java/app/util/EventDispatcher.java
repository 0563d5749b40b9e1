/*
 * Fans each dispatched event out to every registered Callback2, running each call as its own task
 * on the executor given at construction. The listener set is guarded by the dispatcher's monitor.
 */
package app.util;

import java.util.HashSet;

public class EventDispatcher {

	public Marker executor;
	public HashSet<Callback2> listeners = new HashSet<Callback2>();

	public EventDispatcher(Marker executor) {
		this.executor = executor;
	}

	public void dispatch(final Object event) {
		// The listeners are copied under the lock, so add and remove calls during delivery cannot
		// disturb this loop, and callbacks run outside the lock.
		HashSet<Callback2> localListeners = new HashSet<Callback2>();
		synchronized (this) {
			localListeners.addAll(this.listeners);
		}
		for (final Callback2 listener : localListeners) {
			Runnable task = new Runnable() {
				@Override
				public void run() {
					listener.onResult2(event);
				}
			};
			executor.execute(task);
		}
	}

	public synchronized void addListener(Callback2 listener) {
		this.listeners.add(listener);
	}

	public synchronized void removeListener(Callback2 listener) {
		this.listeners.remove(listener);
	}

}
