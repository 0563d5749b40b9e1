package app.util;

import java.util.Hashtable;

@SuppressWarnings("rawtypes")
public class LruCache {
    public static final class LruEntry {
        public LruEntry prev;
        public LruEntry next;
        public String key;
        public Object value;

        public LruEntry(String key, Object value) {
            super();
            this.key = key;
            this.value = value;
        }
    }

    public final Hashtable map = new Hashtable();
    public int maxSize;

    public final LruEntry head;
    public final LruEntry tail;

    public LruCache(int initSize) {
        this.maxSize = initSize;
        head = new LruEntry(null, null);
        tail = new LruEntry(null, null);
        head.next = tail;
        tail.prev = head;
    }

    /**
     * Retrieves a value from the cache.
     *
     * @param key
     *            Key by which requested entry was saved.
     * @return Cached object or null if it was not found.
     */
    public synchronized Object get(String key) {
        LruEntry entry = (LruEntry) map.get(key);
        if (entry == null)
            return null;

        // If the entry is already at the head, do nothing.
        if (entry.prev != head) {
            // Unlink (without nulling out the links, because we are
            // about to relink this entry).
            unlink(entry);

            // Insert at head
            entry.prev = head;
            entry.next = head.next;
            head.next.prev = entry;
            head.next = entry;
        }

        return entry.value;
    }

    public synchronized int size() {
        return map.size();
    }

    public synchronized Object remove(String key) {
        if (key == null)
            return null;

        LruEntry entry = (LruEntry) map.remove(key);
        if (entry == null)
            return null;

        entry.prev.next = entry.next;
        entry.next.prev = entry.prev;

        Object value = entry.value;
        entry.prev = entry.next = null;
        entry.key = null;
        entry.value = null;

        return value;
    }

    public final void unlink(LruEntry entry) {
        LruEntry prev = entry.prev;
        if (prev != null)
            prev.next = entry.next;

        LruEntry next = entry.next;
        if (next != null)
            next.prev = prev;

        entry.prev = entry.next = null;
    }

    public synchronized void trimToSize(int size) {
        if (size < 0) {
            throw new IllegalArgumentException("size=" + size);
        }

        while (map.size() > size) {
            LruEntry eldest = tail.prev;
            if (eldest == head)
                break; // Map is empty.
            remove(eldest.key);
        }
    }
}
