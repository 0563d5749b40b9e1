/*
 * One process-wide LRU map from string keys to objects, shared by the chat, emoji, profile and tab
 * image code. put links each new entry right after the list's head and then trims the list back to
 * its maximum size, while reduce trims it on demand.
 */
package app.chat.media;

import com.linecorp.linelite.app.module.base.log.LOG;

import app.util.LruCache;

public class MemoryBitmapCache {
    public static MemoryBitmapCache instance = new MemoryBitmapCache();
    /** The same cache under the name the contact image helpers use. */
    public static final MemoryBitmapCache imageCache = instance;

    public static MemoryBitmapCache getInstance() { return instance; }

    /**
     * Built with 1000 passed as its limit.
     */
    public final LruCache lruMap = new LruCache(1000);

    public boolean contains(String key) {
        return lruMap.get(key) != null;
    }
    /**
     * The cast is unchecked, so the type the caller expects decides what comes back.
     */
    synchronized public <ResultType> ResultType get(String key) { return (ResultType) lruMap.get(key); }
    public boolean hasEntries() { synchronized (lruMap) { return lruMap.map.size() > 0; }}
    public Object put(String key, Object data) {
        synchronized (lruMap) {
            if (key == null || data == null)
                throw new NullPointerException("SimpleMemoryLRUCache.put() key=" + key + ", value=" + data);
            LruCache.LruEntry entry = new LruCache.LruEntry(key, data);
            // Replacing a key unlinks the old entry, so the list holds one entry per key.
            LruCache.LruEntry prev = (LruCache.LruEntry) lruMap.map.put(key, entry);
            if (prev != null) lruMap.unlink(prev);
            LruCache.LruEntry head = lruMap.head;
            entry.prev = head;
            entry.next = head.next;
            head.next.prev = entry;
            head.next = entry;
            // The list is trimmed back to maxSize after every insert.
            lruMap.trimToSize(lruMap.maxSize);
        }
        return data;
    }

    // drops half of the entries, or all of them when there are 10 or fewer
    public void reduce() {
        synchronized (lruMap) {
            LOG.log(LOG.LEVEL.INFO, "XXX SimpleLRUCache.reduce() maxSize=" + lruMap.maxSize + ", mapSize=" + lruMap.map.size());
            int i = lruMap.size();
            // E.g. 30 entries are trimmed to 15, while 8 entries are trimmed to 0.
            if (i > 10) lruMap.trimToSize(lruMap.size() / 2);
            else lruMap.trimToSize(0);
        }
    }
    /**
     * Reduces whenever the map holds at least one entry, and reports whether it did.
     */
    public boolean reduceIfFull() {
        if (hasEntries()) {
            reduce();
            return true;
        }
        return false;
    }

    @Override
    public String toString(){
        int maxSize;
        synchronized (lruMap){
           maxSize = lruMap.maxSize;
        }
        int count = lruMap.size();
        StringBuffer buff = new StringBuffer();
        buff.append("MemCache status: count=");
        buff.append(count);
        buff.append("/");
        buff.append(maxSize);
        return buff.toString();
    }

}
