package app.cache.api;

import java.util.Map;

/**
 * String-keyed store of byte arrays; BkvStore implements it with one file.
 */
public interface KeyValueStore {
    void clear();

    boolean contains(String str);

    byte[] get(String str, byte[] bArr);

    Map<String, byte[]> getAll();

    byte[] put(String str, byte[] bArr);

    void putAll(Map<String, byte[]> map);

    void remove(String str);
}
