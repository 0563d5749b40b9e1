/*
 * Holds key-value strings shared across the app in one lazily created store. Every call is
 * forwarded to a UTF-8 string wrapper around the app config's common byte store.
 */
package com.linecorp.linelite.app.module.store;

import com.linecorp.linelite.app.main.AppServices;
import com.linecorp.linelite.app.module.store.api.StringStore;
import app.store.wrap.Utf8StringStore;

import java.util.HashMap;

/**
 * keep common key-values
 */
public final class CommonStore implements StringStore {
    private StringStore delegate;
    
    private static CommonStore instance;

    /**
     * Synchronized so that concurrent first calls build only one instance. The byte store is
     * fetched from AppServices on that first call, so AppServices must be ready by then.
     */
    public static synchronized CommonStore getInstance() {
        if (instance == null) {
            StringStore store = new Utf8StringStore(AppServices.getInstance().getAppConfig().getCommonByteStore());
            instance = new CommonStore(store);
        }
        
        return instance;
    }

    /**
     * Private, so instances come only from getInstance.
     */
    private CommonStore(StringStore delegate) {
        this.delegate = delegate;
    }
    
    @Override
    public final String get(String key, String defaultValue) {
        return delegate.get(key, defaultValue);
    }

    @Override
    public final void put(String key, String value) {
        delegate.put(key, value);
    }
    
    @Override
    public final void putAll(HashMap map) {
        delegate.putAll(map);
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
