/*
 * Runnable queued by SettingsStore.putStringAsync that writes one key and string value into the
 * store's storage on the executor thread.
 */
package com.linecorp.linelite.app.main.settings;

final class SetStringTask implements Runnable
{
    private SettingsStore store;
    private String key;
    private String value;

    SetStringTask(SettingsStore store, String key, String value)
    {
        this.store = store;
        this.key = key;
        this.value = value;
    }

    @Override
    public final void run()
    {
        this.store.storage.put(this.key, this.value);
    }
}
