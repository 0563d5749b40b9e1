/*
 * JSON object setting stored as text in SettingsStore, parsed once and cached; getValue hands out
 * the cached object itself, so changes made to it are persisted only when passed back through
 * setValue.
 */
package com.linecorp.linelite.app.main.settings;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonSetting extends Setting
{
    private final JSONObject emptyJson = new JSONObject();
    private JSONObject value;

    public JsonSetting(String key)
    {
        super(key);
    }

    public final JSONObject getValue()
    {
        if (value != null)
            return value;

        try {
            // A missing key parses "{}"; unparsable stored text yields a cached empty object
            // without rewriting the stored text.
            value = new JSONObject(SettingsStore.getInstance().getString(key, "{}"));
            return value;
        } catch (JSONException je) {
            value = new JSONObject();
            return value;
        }
    }

    public final void setValue(JSONObject value)
    {
        if (value == null)
            value = new JSONObject();

        this.value = value;
        SettingsStore.getInstance().putStringAsync(key, value.toString());
    }
}
