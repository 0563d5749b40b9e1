package app.cache.api;

import java.util.HashMap;

/**
 * String-to-string map store; GroupCallTypeStore keeps call types in one.
 */
public interface StringMapStore {
    void clear();

    String get(String key, String defaultValue);

    /** The same as get; the preference settings read their stored text through this name. */
    default String getString(String key, String defValue) {
        return get(key, defValue);
    }

    /** The same as put; the preference settings write their text through this name. */
    default void putString(String key, String value) {
        put(key, value);
    }

    HashMap<String, String> getAll();

    void put(String key, String value);

    void putAll(HashMap<String, String> hashMap);

    void remove(String key);
}
