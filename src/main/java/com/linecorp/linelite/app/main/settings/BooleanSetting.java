/*
 * Boolean setting backed by SettingsStore: getValue loads the stored text once and caches it in
 * the boxed field, where null means not yet loaded; get, isEnabled and isOn just return getValue.
 */
package com.linecorp.linelite.app.main.settings;

public final class BooleanSetting extends Setting
{
    private final boolean defaultValue;
    private Boolean value;

    public BooleanSetting(String key, boolean defaultValue)
    {
        super(key);
        this.defaultValue = defaultValue;
    }

    public final boolean getValue()
    {
        if (value != null)
            return value;

        value = SettingsStore.getInstance().getBoolean(key, defaultValue);
        return value;
    }

    public final boolean get()
    {
        return getValue();
    }

    public final boolean isEnabled()
    {
        return getValue();
    }

    public final boolean isOn()
    {
        return getValue();
    }

    public final void setValue(boolean value)
    {
        // Writes only when the value changes or was never loaded; the cache updates at once while
        // the store write runs later on SettingsStore's executor.
        if (this.value == null || this.value != value) {
            this.value = value;
            SettingsStore.getInstance().putBooleanAsync(key, value);
        }
    }
}
