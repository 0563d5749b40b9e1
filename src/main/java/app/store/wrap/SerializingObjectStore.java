/*
 * Turns objects into bytes with ObjectSerializer and keeps them in a KeyValueStore under the same
 * keys, reversing the step on reads. getValue returns the default only when no bytes are stored.
 * getAll builds a new map of deserialized values, which ObjectCacheStore uses to fill its cache.
 */
package app.store.wrap;

import app.cache.api.KeyValueStore;
import app.cache.api.ObjectStore;
import app.util.ObjectSerializer;

import java.util.HashMap;
import java.util.Map;

/**
 * ObjectStore backed by a KeyValueStore: serializes values before writing
 * them, and deserializes loaded values.
 */

public class SerializingObjectStore implements ObjectStore {

	public KeyValueStore store;

	public SerializingObjectStore(KeyValueStore store) {
		this.store = store;
	}

	@Override
	public void setValue(final String key, final Object value) {
		store.put(key, ObjectSerializer.serialize(value));
	}

	@Override
	public Object getValue(String key, Object defaultValue) {
		byte[] binValue = store.get(key, null);
		if (binValue != null) {
			return ObjectSerializer.deserialize(binValue);
		}
		return defaultValue;
	}

	public HashMap<String, Object> getAll() {
		Map<String, byte[]> maps = store.getAll();
		HashMap<String, Object> newMap = new HashMap<String, Object>();
		for (Map.Entry<String, byte[]> entry : maps.entrySet()) {
			newMap.put(entry.getKey(), ObjectSerializer.deserialize(entry.getValue()));
		}
		return newMap;
	}
}
