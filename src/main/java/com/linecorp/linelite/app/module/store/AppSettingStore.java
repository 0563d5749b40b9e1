/*
 * Keeps app-wide settings as strings in the APP_SETTING binary key-value store, through a UTF-8
 * string wrapper. It also gives typed access to a fatal error code. One lazily created instance
 * passes every StringStore operation on to that wrapper. The fatal error code is stored as decimal
 * text, and callers must check hasFatalErrorCode before getFatalErrorCode, which throws otherwise.
 */
package com.linecorp.linelite.app.module.store;

import com.linecorp.linelite.app.module.store.api.StringStore;
import app.store.wrap.Utf8StringStore;

import java.util.HashMap;

public final class AppSettingStore implements StringStore {

    private static AppSettingStore instance;
    private StringStore store;

    /**
     * Synchronized so that concurrent first calls build only one instance. The backing store is
     * looked up through StoreManager only on that first call.
     */
    public static synchronized AppSettingStore getAppLoaclSetting() {
        if (instance == null) {
            instance = new AppSettingStore(new Utf8StringStore(StoreManager.getInstance().getBinaryKeyValueStore(StoreManager.StoreType.APP_SETTING)));
        }
        return instance;
    }

    private AppSettingStore(StringStore stringStore) {
        store = stringStore;
    }

    private synchronized void putInt(String key, int value) {
        put(key, String.valueOf(value));
    }

    @Override // com.linecorp.linelite.app.module.store.api.StringStore
    public final String get(String key, String defaultValue) {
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

    private synchronized int getInt(String key) {
        // A missing key yields the text of Integer.MIN_VALUE. A stored value that is not a decimal
        // integer makes parseInt throw NumberFormatException.
        return Integer.parseInt(store.get(key, String.valueOf(Integer.MIN_VALUE)));
    }

    private synchronized boolean contains(String key) {
        // Presence is tested by passing null as the default, so any non-null stored value counts
        // as present.
        return store.get(key, null) != null;
    }

    public final void setFatalErrorCode(int value) {
        // Stored as decimal text; for example, -5 becomes "-5" and getFatalErrorCode reads it back
        // as -5.
        putInt("KEY_FATAL_ERROR_CODE", value);
    }

    public final int getFatalErrorCode() {
        if (contains("KEY_FATAL_ERROR_CODE")) {
            return getInt("KEY_FATAL_ERROR_CODE");
        }
        // Reached only when no value is stored under the key, for example after
        // clearFatalErrorCode.
        throw new RuntimeException("Check hasFatalErrorCode() before calling getFatalErrorCode()");
    }

    public final boolean hasFatalErrorCode() {
        return contains("KEY_FATAL_ERROR_CODE");
    }

    public final void clearFatalErrorCode() {
        remove("KEY_FATAL_ERROR_CODE");
    }
}
