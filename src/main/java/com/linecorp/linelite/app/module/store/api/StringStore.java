/*
 * Declares a string-to-string store where reads take a default value, with single and bulk puts,
 * removal, clearing and full retrieval.
 */
package com.linecorp.linelite.app.module.store.api;

import java.util.HashMap;

/**
 * 문자열 저장소 interface
 */
public interface StringStore {

	public String get(String key, String defValue);

	public void put(String key, String value);

	public void putAll(HashMap<String, String> map);

	public void remove(String key);

	public void clear();

	public HashMap<String, String> getAll();


}
