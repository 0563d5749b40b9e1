/*
 * Holds an in-memory string-to-string map plus a dispatcher; ContactManager reads names from it by
 * keys taken from ContactIdMap, and listens on handler.
 */
package app.chat.contact;

import app.provider.DefaultKey;
import app.util.EventDispatcher;

import java.util.HashMap;
import java.util.Map;

public class StringMapCache {
    public static StringMapCache instance = new StringMapCache();
    public final Map<String, String> values = new HashMap<>();
    public final EventDispatcher handler = new EventDispatcher(DefaultKey.INSTANCE);

    public StringMapCache() {
    }

    // The second argument is not used; missing keys yield null.
    public synchronized String get(String key, String defaultValue) {
        // Both map calls run under this object's monitor, so the check and the read see the same
        // map state.
        if (this.values.containsKey(key)) {
            return this.values.get(key);
        }
        return null;
    }
}
