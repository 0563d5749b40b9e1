/*
 * Encrypts byte values with the app's crypto engine before handing them to an inner KeyValueStore,
 * and decrypts them when they are read back. Keys, clear, remove and contains pass through
 * unchanged. getAll and putAll replace the values of the map they work on in place, so a map
 * passed to putAll holds encrypted bytes afterwards.
 */
package app.store.wrap;

import com.linecorp.linelite.app.module.base.log.LOG;

import app.cache.api.KeyValueStore;
import app.core.AppRuntime;
import app.crypto.CryptoEngine;

import java.util.Map;

/**
 * KeyValueStore decorator that encrypts values before writing them to the
 * inner store, and decrypts loaded values.
 */

public class EncryptedBinaryStore implements KeyValueStore {

	public KeyValueStore store;

	public EncryptedBinaryStore(KeyValueStore store) {
		this.store = store;
	}

	public void clear() {
		store.clear();
	}

	public void remove(String key) {
		store.remove(key);
	}

	public Map<String, byte[]> getAll() {
		Map<String, byte[]> maps = store.getAll();
		for (String key : maps.keySet()) {
			byte[] binValue = maps.get(key);
			binValue = ((CryptoEngine) AppRuntime.getCryptoUtil()).decrypt(binValue);
			maps.put(key, binValue);
		}
		return maps;
	}

	public void putAll(Map<String, byte[]> maps) {
		for (String key : maps.keySet()) {
			try {
				byte[] binValue = maps.get(key);
				binValue = ((CryptoEngine) AppRuntime.getCryptoUtil()).encrypt(binValue);
				maps.put(key, binValue);
			} catch (Exception e) {
				LOG.logExceptionBrief(e, "");
				// An encryption failure is logged and rethrown unchecked, so the inner putAll is
				// never reached. Entries already encrypted stay changed in the caller's map.
				throw new RuntimeException(e);
			}
		}
		store.putAll(maps);
	}

	@Override
	public byte[] put(String key, byte[] value) {
		return store.put(key, ((CryptoEngine) AppRuntime.getCryptoUtil()).encrypt(value));
	}

	public boolean contains(String key) {
		return store.contains(key);
	}

	public byte[] get(String key, byte[] defaultValue) {
		byte[] binValue = store.get(key, null);
		if (binValue == null) {
			return defaultValue;
		}
		return ((CryptoEngine) AppRuntime.getCryptoUtil()).decrypt(binValue);
	}
}
