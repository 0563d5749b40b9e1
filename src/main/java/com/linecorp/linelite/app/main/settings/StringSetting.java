/*
 * String setting that asks SettingsStore once, passing its default, and then returns the cached
 * string.
 */
package com.linecorp.linelite.app.main.settings;

public final class StringSetting extends Setting
{
    private final String defaultValue;
    private String value;

    public StringSetting(String key, String defaultValue)
    {
        super(key);
        this.defaultValue = defaultValue;
    }

    public final String getValue()
    {
        if (value != null)
            return value;

        value = SettingsStore.getInstance().getString(key, defaultValue);
        return value;
    }
}
