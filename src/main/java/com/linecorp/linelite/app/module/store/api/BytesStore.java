/*
 * Declares a key-to-byte-array store with single and bulk reads and writes, removal, clearing and
 * key membership checks.
 */
package com.linecorp.linelite.app.module.store.api;

import java.util.Map;

/**
 * byte 저장소 interface.
 */
public interface BytesStore {

	public byte[] get(String key);
	
	public byte[] put(String key, byte[] value);
	
	public void remove(String key);
	
	public void clear();
	
	public boolean contains(String key);
	
	public Map<String, byte[]> getAll();
	
	public void putAll(Map<String, byte[]> map);
}
