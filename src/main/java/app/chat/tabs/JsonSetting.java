package app.chat.tabs;

import java.util.Hashtable;

import org.json.me.JSONException;

public class JsonSetting extends DevSetting {

	public x.c.a.b cachedJson;
	
	/**
	 * defaultValue is not used; a missing stored value is read as "{}".
	 */
	public JsonSetting(String key, x.c.a.b defaultValue) {
		super(key);
		// the table is created but not kept
		new Hashtable<>();
	}

	public x.c.a.b get() {
		if (cachedJson != null) {
			return cachedJson;
		}
		// Text that throws JSONException is replaced by a no-arg instance, which is cached so the
		// text is not parsed again.
		try {
			String str = DevSettingStore.shared.dao.get(key, "{}");
			return cachedJson = new x.c.a.b(str);
		} catch (JSONException e) {
			return cachedJson = new x.c.a.b();
		}
	}
}
