/*
 * String developer setting read from the store once, with defaultValue passed as the fallback,
 * then cached; set turns null into "" and saves only a value that differs from the cache.
 */
package app.chat.tabs;

import app.util.StringUtil;

public class StringSetting extends DevSetting {

	public final String defaultValue;
	public String cachedValue;
	
	public StringSetting(String key, String defaultValue) {
		super(key);
		this.defaultValue = defaultValue;
	}

	public String get() {
		if (cachedValue != null) {
			return cachedValue;
		}
		cachedValue = DevSettingStore.shared.dao.get(key, defaultValue);
		return cachedValue;
	}
	public String getValue() {
		return get();
	}

	public void set(String value) {
		if (value == null) {
			value = "";
		}
		if (StringUtil.compareStrings(cachedValue, value) != 0) {
			// The cache changes before the queued save runs, so get returns the new value at once.
			cachedValue = value;
			DevSettingStore store = DevSettingStore.shared;
			store.executor.execute(new StringSaveTask(store, key, value));
		}
	}
}
