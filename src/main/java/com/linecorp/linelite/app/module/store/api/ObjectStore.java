/*
 * Declares a string-keyed store of arbitrary objects with get, put, remove, clear and a full
 * snapshot as a HashMap.
 */
package com.linecorp.linelite.app.module.store.api;

import java.util.HashMap;

/**
 * object 저장소 interface.
 */
public interface ObjectStore {

	public Object get(String key);
	
	public void put(String key, Object value);
	
	public void remove(String key);
	
	public void clear();
	
	public HashMap<String, Object> getAll();
}
