/*
 * Bounded key-value cache that evicts the least recently used entries. A Hashtable finds entries
 * by key, while a doubly linked list between two sentinel nodes keeps them in use order, most
 * recent right after head and least recent right before tail. Every public method is synchronized
 * on the cache, and put and remove keep each map entry linked in the list.
 */
package com.linecorp.linelite.app.module.base.util;

import com.linecorp.linelite.app.module.base.log.LOG;

import java.util.Hashtable;

public final class LruCache
{
    private final Hashtable map = new Hashtable();
    private int maxSize;
    private final LruEntry head;
    private final LruEntry tail;

    public LruCache(int maxSize)
    {
        this.maxSize = maxSize;
        // The sentinels hold no key or value, so the linking code never has to special-case an
        // empty list or the list ends.
        this.head = new LruEntry(null, null);
        this.tail = new LruEntry(null, null);
        this.head.next = this.tail;
        this.tail.prev = this.head;
    }

    public final synchronized Object get(String key)
    {
        LruEntry entry = (LruEntry)this.map.get(key);
        if (entry == null) {
            return null;
        }
        // Moves the hit to the front unless it is already there.
        if (entry.prev != this.head)
        {
            unlink(entry);
            linkFirst(entry);
        }
        return entry.value;
    }

    public final synchronized Object put(String key, Object value)
    {
        if ((key == null) || (value == null)) {
            throw new NullPointerException("SimpleMemoryLRUCache.put() key=" + key + ", value=" + value);
        }
        LruEntry newEntry = new LruEntry(key, value);

        // Replacing a key unlinks the old node so the list never holds two nodes for one key.
        LruEntry oldEntry = (LruEntry)this.map.put(key, newEntry);
        if (oldEntry != null) {
            unlink(oldEntry);
        }
        linkFirst(newEntry);

        // Eviction runs after linking, so with maxSize 3 a fourth distinct key drops the entry
        // just before tail, never the one just added.
        trimToSize(this.maxSize);

        return value;
    }

    private void linkFirst(LruEntry entry)
    {
        entry.prev = this.head;
        entry.next = this.head.next;

        this.head.next.prev = entry;
        this.head.next = entry;
    }

    private static void unlink(LruEntry entry)
    {
        if (entry.prev != null) {
            entry.prev.next = entry.next;
        }
        if (entry.next != null) {
            entry.next.prev = entry.prev;
        }
        entry.prev = null;
        entry.next = null;
    }

    public final synchronized Object remove(String key)
    {
        if (key == null) {
            return null;
        }
        LruEntry entry = (LruEntry)this.map.remove(key);
        if (entry == null) {
            return null;
        }
        entry.prev.next = entry.next;
        entry.next.prev = entry.prev;

        Object value = entry.value;

        entry.prev = null;
        entry.next = null;
        // Clears the node fully so a removed node keeps no references to the list or its data.
        entry.key = null;
        entry.value = null;

        return value;
    }

    public final synchronized boolean hasEntries() {
        return map.size() > 0;
    }

    public final synchronized int getMaxSize()
    {
        return this.maxSize;
    }

    public final synchronized int size()
    {
        return this.map.size();
    }

    public final synchronized void reduce()
    {
        LOG.debug("XXX SimpleLRUCache.reduce() maxSize=" + this.maxSize + ", mapSize=" + this.map.size());
        // More than 10 entries are halved, e.g. 25 becomes 12 by integer division; 10 or fewer are
        // all dropped.
        if (size() > 10)
        {
            trimToSize(size() / 2);
        }
        else
        {
            trimToSize(0);
        }
    }

    public final synchronized void trimToSize(int target)
    {
        if (target < 0) {
            throw new IllegalArgumentException("size=" + target);
        }
        // Evicts from the tail end, the least recently used, and the sentinel check ends the loop
        // once the list is empty.
        while ((this.map.size() > target) && (this.tail.prev != this.head)) {
            remove(this.tail.prev.key);
        }
    }
}
