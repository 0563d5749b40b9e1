/*
 * Gives one shared string key-value store for user settings, opened through the host handler and
 * wrapped in a StoreAdapter. Each call passes straight to that delegate. Unlike PreferenceStore,
 * it adds no locking and sends no change events of its own.
 */
package com.linecorp.linelite.app.module.store;

import com.linecorp.linelite.app.base.HostHandler;
import com.linecorp.linelite.app.main.AppCore;
import com.linecorp.linelite.app.module.store.cache.StringStore;
import com.linecorp.linelite.app.module.store.impl.StoreAdapter;

import java.util.HashMap;

public final class UserSettingStore implements StringStore {

    private static UserSettingStore instance;

    /**
     * Locking the whole method keeps the store from being opened twice when threads race on first
     * use. Every later call still takes the lock.
     */
    public static synchronized UserSettingStore getInstance() {
        if (instance == null) {
            HostHandler appHandler = AppCore.getInstance().getHostHandler();
            StoreAdapter binaryStore = new StoreAdapter(appHandler.openUserSettingStore());
            instance = new UserSettingStore(binaryStore);
        }
        return instance;
    }

    private StringStore delegate;

    private UserSettingStore(StringStore delegate) {
        this.delegate = delegate;
    }

    @Override
    public final String get(String key, String defVal) {
        return delegate.get(key, defVal);
    }

    @Override
    public final void put(String key, String val) {
        delegate.put(key, val);
    }

    @Override public final void putAll(HashMap m) {
        delegate.putAll(m);
    }

    @Override
    public final void remove(String key) {
        delegate.remove(key);
    }

    @Override
    public final void clear() {
        delegate.clear();
    }

    @Override
    public final HashMap getAll() {
        return delegate.getAll();
    }

}
