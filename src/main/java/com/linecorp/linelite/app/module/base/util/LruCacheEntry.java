/*
 * Node of LruMemoryCache's doubly linked recency list, holding one key and its value.
 */
package com.linecorp.linelite.app.module.base.util;

public final class LruCacheEntry {
	LruCacheEntry prev, next;
    String key;
    Object value;
	
    public LruCacheEntry(String key, Object value) {
    	this.key = key;
    	this.value = value; 
    }
}
