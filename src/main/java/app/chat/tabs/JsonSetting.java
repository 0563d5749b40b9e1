/*
 * JSON-valued developer setting parsed once from the store and cached as a JSONObject; text that
 * fails to parse is replaced by an empty object, which is cached too.
 */
package app.chat.tabs;

import org.json.JSONObject;
import java.util.Hashtable;

import org.json.JSONException;

public class JsonSetting extends DevSetting {

	public JSONObject cachedJson;
	
	public JsonSetting(String key, JSONObject defaultValue) {
		super(key);
		// the table is created but not kept
		new Hashtable<>();
	}

	public JSONObject getJson() {
		return get();
	}

	public JSONObject get() {
		if (cachedJson != null) {
			return cachedJson;
		}
		try {
			// get hands out the cached instance itself, so edits made to it show in later reads
			// but are not written to the store by this class.
			return cachedJson = new JSONObject(DevSettingStore.shared.dao.get(key, "{}"));
		} catch (JSONException e) {
			return cachedJson = new JSONObject();
		}
	}
}
