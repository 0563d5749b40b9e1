package com.linecorp.linelite.app.module.base.util;

import com.linecorp.linelite.app.module.base.log.LOG;

import java.util.Hashtable;

/**
 * An LRU cache with String keys.
 *
 */
public final class LruMemoryCache {
	/**
	 * The map finds entries and the list keeps them in use order: head.next is the newest and
	 * tail.prev the oldest.
	 */
	private final Hashtable map = new Hashtable();
	private int maxSize = 1000; // max entries allowed
	/**
	 * head and tail are sentinels with null key, so linking never has to check for null
	 * neighbours.
	 */
	private final LruCacheEntry head = new LruCacheEntry(null, null);
	private final LruCacheEntry tail = new LruCacheEntry(null, null);

	public LruMemoryCache() {
		head.next = tail;
		tail.prev = head;
	}
	
	/** 
	 * 캐쉬로부터 엔트리를 읽어온다.
	 * @param key
	 * @return 캐쉬 엔트리 
	 */
	public synchronized Object get(String key) {
		LruCacheEntry entry = (LruCacheEntry)map.get(key);
		if (entry == null) {
			return null;
		}

		// Move the entry to the front of the list
		if (entry.prev != head) {
			unlink(entry);
			linkAtFront(entry);
		}
		return entry.value;
	}

	/**
	 * 최대 사이즈를 넘을 경우 제일 오래된 엔트리들을 삭제한다.
	 *
	 * @param key
	 * @param value
	 */
	public synchronized Object put(String key, Object value) {
		// Null keys and values are rejected.
		if (key == null || value == null) {
			throw new NullPointerException("SimpleMemoryLRUCache.put() key="+key+", value="+value);
		}
		LruCacheEntry newEntry = new LruCacheEntry(key, value);
		// The old entry is replaced by a new object, so it must be unlinked before the new one
		// goes to the front.
		LruCacheEntry oldEntry = (LruCacheEntry)map.put(key, newEntry);

		// Update cache map and entry list
		if (oldEntry != null) {
			unlink(oldEntry);
		}
		linkAtFront(newEntry);
		// Evicts from the tail, so a fresh put is never the one dropped.
		trimTo(maxSize);
		return value;
	}

	/**
	 * Removes the real value associated with key parameter.
	 *
	 * @param key
	 */
	public synchronized Object remove(String key) {
		if (key == null)
			return null;
		LruCacheEntry entry = (LruCacheEntry) map.remove(key);
		if (entry == null) return null;

		// Update cache
		entry.prev.next = entry.next;
		entry.next.prev = entry.prev;
		Object ret = entry.value;

		// Cleared so a stale reference to the entry keeps neither its neighbours nor its value
		// alive.
		entry.prev = null;
		entry.next = null;
		entry.key = null;
		entry.value = null;
		return ret;
	}

	public synchronized boolean hasEntries() {
		return map.size() > 0;
	}

	public synchronized int getMaxSize() {
		return maxSize;
	}

	public synchronized int size() {
		return map.size();
	}

	private void linkAtFront(LruCacheEntry entry) {
		entry.prev = head;
		entry.next = head.next;
		head.next.prev = entry;
		head.next = entry;
	}

	private static void unlink(LruCacheEntry entry) {
		if(entry.prev != null) {
			entry.prev.next = entry.next;
		}
		
		if(entry.next != null) {
			entry.next.prev = entry.prev;
		}
		
		entry.prev = null;
		entry.next = null;
	}

	/**
	 * 캐시 엔트리 수를 절반으로 줄임. (10개 이하이면 모두 비움)
	 */
	public synchronized void reduce() {
		LOG.warn("XXX SimpleLRUCache.reduce() maxSize="+maxSize+", mapSize="+map.size());

		// 40 entries trim to 20; 10 or fewer are all removed.
		if (size() > 10) {
			trimTo(size()/2);
		} else {
			trimTo(0);
		}
	}

	/** 엔트리 수가 지정한 크기 이하가 될 때까지 오래된 엔트리를 삭제한다 */
	public synchronized void trimTo(int max) {
		if (max < 0) {
			throw new IllegalArgumentException("size="+max);
		}
		// The sentinel check stops the loop if the list empties before the map does.
		while (map.size() > max && tail.prev != head) {
			remove(tail.prev.key);
		}
	}
}
