/*
 * Keeps every value in memory, loaded once at construction from the wrapped store's getAll; that
 * store must be a SerializingObjectStore or the cast fails. Reads come only from this map.
 * setValue updates it at once and writes through on the executor.
 */
package app.store.wrap;

import app.cache.api.ObjectStore;

import java.util.HashMap;
import java.util.concurrent.Executor;

public class ObjectCacheStore implements ObjectStore {

	public ObjectStore store = null;

	public Executor executor;

	public HashMap<String, Object> cache = null;

	public ObjectCacheStore(ObjectStore store, Executor executor) {
		this.store = store;
		this.executor = executor;

		cache = (((SerializingObjectStore) store).getAll());
	}

	@Override
	public void setValue(final String key, final Object value) {
		cache.put(key, value);

		executor.execute(new Runnable() {
			@Override
			public void run() {
				store.setValue(key, value);
			}
		});
	}

	@Override
	public Object getValue(String key, Object defaultValue) {
		if (cache.containsKey(key)) {
			return cache.get(key);
		}
		return defaultValue;
	}
}
