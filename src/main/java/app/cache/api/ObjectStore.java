package app.cache.api;

/**
 * Object values keyed by string; getValue takes a second object argument.
 */
public interface ObjectStore {
    Object getValue(String str, Object obj);

    void setValue(String str, Object obj);
}
