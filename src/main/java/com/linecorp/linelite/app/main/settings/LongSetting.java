/*
 * Long setting read from SettingsStore on first use and cached; stored text that is not a number
 * makes getLong throw NumberFormatException and leaves the cache empty for the next try.
 */
package com.linecorp.linelite.app.main.settings;

public final class LongSetting extends Setting
{
    private final long defaultValue;
    private Long value;

    public LongSetting(String key, long defaultValue)
    {
        super(key);
        this.defaultValue = defaultValue;
    }

    public final long getValue()
    {
        if (value != null)
            return value;

        value = SettingsStore.getInstance().getLong(key, defaultValue);
        return value;
    }

    public final int getIntValue()
    {
        // Keeps the low 32 bits, so 2147483648 becomes -2147483648.
        return (int) getValue();
    }
}
