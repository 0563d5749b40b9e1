/*
 * Declares a store that maps string keys to byte arrays, with defaulted reads, bulk writes,
 * removal and clearing.
 */
package app.cache.api;

import java.util.Map;

public interface KeyValueStore {
    void clear();

    boolean contains(String key);

    byte[] get(String key, byte[] defaultValue);

    Map<String, byte[]> getAll();

    byte[] put(String key, byte[] value);

    void putAll(Map<String, byte[]> map);

    void remove(String key);
}
