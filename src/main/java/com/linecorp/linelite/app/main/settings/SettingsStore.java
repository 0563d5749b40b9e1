/*
 * Singleton over the StringStore taken from DevSettingStore.shared.dao when the class initializes.
 * Reads go straight to that storage and parse text into long or boolean, while writes are queued
 * as SetStringTask or SetBooleanTask on a single-thread executor, so they apply in call order off
 * the caller's thread and a read just after a write may still see the old text. Setting
 * constructors fill the key map through register.
 */
package com.linecorp.linelite.app.main.settings;

import app.chat.tabs.DevSettingStore;
import com.linecorp.linelite.app.module.store.api.StringStore;
import app.store.wrap.Utf8StringStore;

import java.util.HashMap;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * 앱단에서 실시간으로 수정할 수 있는 여러 set 값들을 영속적으로 저장합니다.
 */
public final class SettingsStore {
    private static SettingsStore INSTANCE = new SettingsStore();

    public static SettingsStore getInstance() {
        return INSTANCE;
    }

    private Executor executor = Executors.newSingleThreadExecutor();
    private HashMap<String, Setting> settingsByKey = new HashMap<String, Setting>();

    StringStore storage;

    private SettingsStore() {
        this.storage = (StringStore) DevSettingStore.shared.dao;
    }

    /**
     * Synchronized so concurrent Setting constructors do not race on the HashMap; a repeated key
     * replaces the earlier Setting.
     */
    public final synchronized void register(Setting setting)
    {
        this.settingsByKey.put(setting.key, setting);
    }

    public final String getString(String key, String defaultValue)
    {
        return storage.get(key, defaultValue);
    }

    public final void putStringAsync(String key, String value)
    {
        executor.execute(new SetStringTask(this, key, value));
    }

    public final long getLong(String key, long defaultValue)
    {
        String raw = storage.get(key, String.valueOf(defaultValue));
        // Non-numeric stored text throws NumberFormatException here.
        return Long.parseLong(raw);
    }

    public final boolean getBoolean(String key, boolean defaultValue)
    {
        String raw = storage.get(key, String.valueOf(defaultValue));
        // parseBoolean is true only for "true" in any letter case; every other text gives false.
        return Boolean.parseBoolean(raw);
    }

    public final void putBooleanAsync(String key, boolean value)
    {
        executor.execute(new SetBooleanTask(this, key, value));
    }

    public final String dumpDevSettings()
    {
        HashMap values = storage.getAll();
        StringBuilder sb = new StringBuilder();
        // Output example: "DevSettings : 1\n-- K=V\n", one line per stored entry.
        sb.append("DevSettings : " + values.size());
        sb.append("\n");
        for (String key : (Set<String>) values.keySet()) {
            sb.append(
                    String.format("-- %s=%s\n", key, values.get(key))
            );
        }
        return sb.toString();
    }
}
