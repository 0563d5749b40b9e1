/*
 * Keeps a read-through in-memory map in front of another StringMapStore and sends each put, putAll
 * and remove on to that store through the given executor. Callers see their changes at once, while
 * the store catches up later. Removed keys go into a set that get checks first, and a later
 * non-null put takes the key out of that set. getAll and clear go straight to the store.
 */
package app.store.wrap;

import app.cache.api.StringMapStore;

import java.util.HashMap;
import java.util.HashSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

public class CachingStringStore implements StringMapStore {

	public ConcurrentHashMap<String, String> cache = new ConcurrentHashMap<String, String>();

	public HashSet<String> deletedKeys = new HashSet<String>();

	public StringMapStore store;

	public Executor executor = null;

	public CachingStringStore(StringMapStore cacheStore, Executor executor) {
		this.store = cacheStore;
		this.executor = executor;
	}

	@Override
	public void clear() {
		cache.clear();
		store.clear();
	}

	@Override
	public void remove(final String key) {
		// The key is marked before the removal is queued, so get returns the default even while
		// the store still holds the old value.
		deletedKeys.add(key);
		cache.remove(key);
		executor.execute(new Runnable() {
			@Override
			public void run() {
				store.remove(key);
			}
		});
	}

	@Override
	public HashMap<String, String> getAll() {
		// FIXME should we check cache for all the keys?
		return store.getAll();
	}

	@Override
	public String get(String key, String defaultValue) {
		if (deletedKeys.contains(key)) {
			return defaultValue;
		}
		if (cache.containsKey(key)) {
			return cache.get(key);
		}
		String loadedObject = store.get(key, null);
		if (loadedObject == null) {
			return defaultValue;
		}
		cache.put(key, loadedObject);
		return loadedObject;
	}

	@Override
	public void put(final String key, final String value) {
		// When the cached value already equals the new one, both the cache update and the store
		// write are skipped. A null value is never skipped here, and it counts as a removal.
		if (value != null && value.equals(cache.get(key))) {
			return;
		}
		cacheValue(key, value);

		executor.execute(new Runnable() {
			@Override
			public void run() {
				storeValue(key, value);
			}
		});
	}

	/** A null value counts as a removal; putting a key brings it back from the removed set. */
	private void cacheValue(String key, String value) {
		if (value == null) {
			cache.remove(key);
			deletedKeys.add(key);
		} else {
			deletedKeys.remove(key);
			cache.put(key, value);
		}
	}

	/** The stores underneath take no null value, so a null value removes the key. */
	private void storeValue(String key, String value) {
		if (value == null) {
			store.remove(key);
		} else {
			store.put(key, value);
		}
	}

	/**
	 * The cache and the removed set are updated for every entry at once. The store writes for the
	 * whole map then run together in a single queued task, reading the caller's map at that later
	 * time.
	 */
	public void putAll(final HashMap<String, String> map) {
		for (String key : map.keySet()) {
			cacheValue(key, map.get(key));
		}

		executor.execute(new Runnable() {
			@Override
			public void run() {
				for (String key : map.keySet()) {
					storeValue(key, map.get(key));
				}
			}
		});
	}

}
