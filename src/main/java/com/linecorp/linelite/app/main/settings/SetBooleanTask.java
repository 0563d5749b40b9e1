/*
 * Runnable queued by SettingsStore.putBooleanAsync that writes "true" or "false" into the store's
 * storage, the form getBoolean later parses back.
 */
package com.linecorp.linelite.app.main.settings;

final class SetBooleanTask implements Runnable
{
    private SettingsStore store;
    private String key;
    private boolean value;

    SetBooleanTask(SettingsStore store, String key, boolean value)
    {
        this.store = store;
        this.key = key;
        this.value = value;
    }

    @Override
    public final void run()
    {
        this.store.storage.put(this.key, String.valueOf(this.value));
    }
}
