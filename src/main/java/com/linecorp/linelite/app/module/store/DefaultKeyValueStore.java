/*
 * Gives the app one shared string key-value store, backed by the account settings' default store
 * and wrapped for UTF-8 strings. The instance is built on the first getInstance call. After that,
 * every StringStore method forwards unchanged to that wrapper.
 */
package com.linecorp.linelite.app.module.store;

import com.linecorp.linelite.app.main.AppComponents;
import com.linecorp.linelite.app.module.store.api.StringStore;
import app.store.wrap.Utf8StringStore;

import java.util.HashMap;

public final class DefaultKeyValueStore implements StringStore {

    private static DefaultKeyValueStore instance;
    private StringStore store;

    public static synchronized DefaultKeyValueStore getInstance() {
        if (instance == null) {
            // The default store is fetched from AppComponents only here. Later calls reuse this
            // wrapper instead of asking the account settings again.
            instance = new DefaultKeyValueStore(new Utf8StringStore(AppComponents.getInstance().getAccountSettings().getDefaultStore()));
        }
        return instance;
    }

    private DefaultKeyValueStore(StringStore stringStore) {
        store = stringStore;
    }

    @Override // com.linecorp.linelite.app.module.store.api.StringStore
    public final String get(String key, String defaultValue) {
        // defaultValue is passed straight through, so the wrapped store decides what a missing key
        // returns.
        return store.get(key, defaultValue);
    }

    @Override // com.linecorp.linelite.app.module.store.api.StringStore
    public final void put(String key, String value) {
        store.put(key, value);
    }

    @Override // com.linecorp.linelite.app.module.store.api.StringStore
    public final void putAll(HashMap<String, String> values) {
        store.putAll(values);
    }

    @Override // com.linecorp.linelite.app.module.store.api.StringStore
    public final void remove(String key) {
        store.remove(key);
    }

    @Override // com.linecorp.linelite.app.module.store.api.StringStore
    public final void clear() {
        store.clear();
    }

    @Override // com.linecorp.linelite.app.module.store.api.StringStore
    public final HashMap<String, String> getAll() {
        return store.getAll();
    }
}
