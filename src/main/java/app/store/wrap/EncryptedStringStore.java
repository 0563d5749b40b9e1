/*
 * Stores string values in an inner StringMapStore as Base64 text of encrypted bytes. put and
 * putAll turn each string into bytes with the platform default charset, encrypt them and
 * Base64-encode the result. get and getAll undo those steps in reverse order. A missing key in get
 * returns the caller's default without any decoding.
 */
package app.store.wrap;

import app.cache.api.StringMapStore;
import app.core.AppRuntime;
import app.crypto.Base64Codec;
import app.crypto.CryptoEngine;

import java.util.HashMap;

/**
 * StringMapStore decorator that encrypts and Base64-encodes values before
 * writing them to the inner store, and decodes and decrypts loaded values.
 */

public class EncryptedStringStore implements StringMapStore {

	public StringMapStore store;

	public EncryptedStringStore(StringMapStore store) {
		this.store = store;
	}

	public void clear() {
		store.clear();
	}

	public void remove(String key) {
		store.remove(key);
	}

	public HashMap<String, String> getAll() {
		HashMap<String, String> maps = store.getAll();
		for (String key : maps.keySet()) {
			String strValue = maps.get(key);

			byte[] binValue = Base64Codec.decode(strValue);
			binValue = ((CryptoEngine) AppRuntime.getCryptoUtil()).decrypt(binValue);
			strValue = new String(binValue);
			maps.put(key, strValue);
		}
		return maps;
	}

	public String get(String key, String defValue) {
		String strValue = store.get(key, null);
		if (strValue == null) {
			return defValue;
		}
		byte[] binValue = Base64Codec.decode(strValue);
		binValue = ((CryptoEngine) AppRuntime.getCryptoUtil()).decrypt(binValue);
		strValue = new String(binValue);
		return strValue;
	}

	public void put(String key, String value) {
		store.put(
				key,
				Base64Codec.encode(((CryptoEngine) AppRuntime.getCryptoUtil()).encrypt(
						value.getBytes())));
	}

	public void putAll(HashMap<String, String> map) {
		for (String key : map.keySet()) {
			String strValue = map.get(key);
			// Each value of the given map is overwritten with its encoded form, and that same map
			// is then passed on, so the caller's map ends up holding the stored text.
			byte[] binValue = strValue.getBytes();
			binValue = ((CryptoEngine) AppRuntime.getCryptoUtil()).encrypt(binValue);
			strValue = Base64Codec.encode(binValue);
			map.put(key, strValue);
		}
		store.putAll(map);
	}
}
