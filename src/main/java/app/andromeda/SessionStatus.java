/*
 * Turns the media engine's environment info into a flat string map for status display.
 * getStatusMap reads the JSON text from the shared UniverseCore singleton under its lock, then
 * parses it outside the lock.
 */
package app.andromeda;

import android.text.TextUtils;

import com.linecorp.andromeda.Andromeda;
import com.linecorp.andromeda.core.UniverseCore;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SessionStatus {
    /**
     * These hold the text of the engine's state enum as produced by toString, for comparing
     * against state strings.
     */
    public static final String CONNECTING_STATE = Andromeda.State.CONNECTING.toString();
    public static final String CONNECTED_STATE = Andromeda.State.CONNECTED.toString();

    public static Map<String, String> getStatusMap() {
        UniverseCore core = UniverseCore.instance;
        String environmentInfo;
        // Locking on the core keeps the active check and the read together, so the manager can't
        // become inactive between them.
        synchronized (core) {
            if (core.manager.isActive()) {
                environmentInfo = core.manager.environment.getEnvironmentInfo();
            } else {
                environmentInfo = null;
            }
        }

        // Empty or null text skips parsing and falls through to the null return.
        if (!TextUtils.isEmpty(environmentInfo)) {
            try {
                JSONObject jo = new JSONObject(environmentInfo);
                Iterator<String> iterator = jo.keys();
                // An object with no keys gives null rather than an empty map, so callers see one
                // "no data" value; for example "{}" returns null, while {"a":"1"} returns a map
                // with a=1.
                if (iterator.hasNext()) {
                    Map<String, String> retMap = new HashMap<String, String>();
                    while (iterator.hasNext()) {
                        String key = iterator.next();
                        String value = jo.getString(key);
                        retMap.put(key, value);
                    }
                    return retMap;
                }
            } catch (JSONException e) {
            }
        }
        // Null here covers an inactive manager, empty info, JSON that fails to parse, and a
        // keyless object.
        return null;
    }

    public static abstract class StatusHolder {
    }
}
