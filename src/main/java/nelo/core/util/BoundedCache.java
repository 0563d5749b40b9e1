package nelo.core.util;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Small LRU cache whose entries also expire. The first constructor argument is the time an entry
 * stays valid in milliseconds, the second the most entries kept; the least recently used entry is
 * dropped when a put goes past that.
 */
public class BoundedCache<K, V> {
    private final long expireMillis;
    private final long maxSize;
    private final LinkedHashMap<K, Entry<V>> map;

    private static final class Entry<V> {
        final V value;
        final long time;

        Entry(V value, long time) {
            this.value = value;
            this.time = time;
        }
    }

    public BoundedCache(long expireMillis, long maxSize) {
        this.expireMillis = expireMillis;
        this.maxSize = maxSize;
        this.map = new LinkedHashMap<K, Entry<V>>(16, 0.75f, true) {
            @Override
            protected boolean removeEldestEntry(Map.Entry<K, Entry<V>> eldest) {
                return size() > BoundedCache.this.maxSize;
            }
        };
    }

    /** Returns null when the key is absent or its entry has expired. */
    public synchronized V get(K key) {
        Entry<V> entry = map.get(key);
        if (entry == null) {
            return null;
        }
        if (System.currentTimeMillis() - entry.time > expireMillis) {
            map.remove(key);
            return null;
        }
        return entry.value;
    }

    public synchronized void put(K key, V value) {
        map.put(key, new Entry<>(value, System.currentTimeMillis()));
    }
}
