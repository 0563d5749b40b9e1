/*
 * Declares reading and writing arbitrary objects by string key, with a fallback value on reads.
 */
package app.cache.api;

public interface ObjectStore {
    Object getValue(String key, Object defaultValue);

    void setValue(String key, Object value);
}
