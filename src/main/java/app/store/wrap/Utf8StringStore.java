/*
 * Maps strings to UTF-8 bytes in a KeyValueStore and back, so text round-trips the same on any
 * platform charset. Keys, clear and remove pass straight through. putAll is a loop of put calls
 * and returns at once for a null map.
 */
package app.store.wrap;

import com.linecorp.linelite.app.module.base.log.LOG;

import app.cache.api.KeyValueStore;
import app.cache.api.StringMapStore;

import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

/**
 * StringMapStore backed by a KeyValueStore that stores values as UTF-8 bytes.
 */

public class Utf8StringStore implements StringMapStore, com.linecorp.linelite.app.module.store.api.StringStore {

	public final Charset charset = Charset.forName("UTF-8");

	public KeyValueStore store;

	public Utf8StringStore(KeyValueStore store) {
		this.store = store;
	}

	public void clear() {
		store.clear();
	}

	public void remove(String key) {
		store.remove(key);
	}

	public HashMap<String, String> getAll() {
		final Map<String, byte[]> maps = store.getAll();
		final HashMap<String, String> result = new HashMap<String, String>();
		for (Map.Entry<String, byte[]> entry : maps.entrySet()) {
			String key = entry.getKey();
			byte[] value = entry.getValue();
			// An entry stored with null bytes is left out of the result and only logged, instead
			// of failing while building the string.
			if (value != null) {
				result.put(key, new String(value, charset));
			} else {
				LOG.infoFormat("WRAN", "StirngToBinaryKeyValueStore. innerStore value is null. key=" + key);
			}
		}
		return result;
	}

	public String get(String key, String defaultValue) {
		byte[] data = store.get(key, null);
		if (data == null) {
			return defaultValue;
		}
		return new String(data, charset);
	}

	public void put(String key, String value) {
		// Needs a non-null value, since getBytes is called on it directly.
		store.put(key, value.getBytes(charset));
	}

	public void putAll(HashMap<String, String> map) {
		if (map == null) {
			return;
		}
		for (String key : map.keySet()) {
			this.put(key, map.get(key));
		}
	}
}
