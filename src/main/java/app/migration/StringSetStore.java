/*
 * Keeps a set of strings as one value under the key "list" of a StringMapStore, joined with
 * joinWithSpaces and split back by splitToSet. Every call reads the whole set again, and add and
 * remove rewrite it only when it changed.
 */
package app.migration;

import app.cache.api.StringMapStore;
import app.chat.api.AppUtilKt;

import java.util.Set;

public class StringSetStore {
    public StringMapStore store;

    public StringSetStore(StringMapStore store) {
        this.store = store;
    }

    public synchronized boolean contains(String value) {
        return getSet().contains(value);
    }

    /** Same as contains, under the name the chat helpers use. */
    public boolean containsId(String value) {
        return contains(value);
    }

    /** Same as getSet. */
    public Set<String> get() {
        return getSet();
    }

    public synchronized Set<String> getSet() {
        return AppUtilKt.splitToSet(this.store.get("list", ""));
    }

    public synchronized void add(String value) {
        // Read, change and save happen under one lock, so concurrent adds cannot overwrite each
        // other.
        Set list = getSet();
        if (!list.contains(value)) {
            list.add(value);
            save(list);
        }
    }

    public synchronized void remove(String value) {
        Set list = getSet();
        if (list.remove(value)) {
            save(list);
        }
    }

    public synchronized void save(Set<String> values) {
        this.store.put("list", AppUtilKt.joinWithSpaces(values));
    }
}
