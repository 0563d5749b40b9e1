/*
 * Base of the typed settings: each instance keeps its storage key and registers itself with
 * SettingsStore when built.
 */
package com.linecorp.linelite.app.main.settings;

public abstract class Setting
{
    final String key;

    Setting(String key)
    {
        this.key = key;
        SettingsStore.getInstance().register(this);
    }
}
