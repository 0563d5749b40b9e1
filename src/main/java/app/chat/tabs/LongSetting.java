/*
 * Long-valued developer setting read once through parseLongOrDefault, with defaultValue passed as
 * the fallback, and then cached; this class has no setter.
 */
package app.chat.tabs;

import app.chat.api.AppUtilKt;

public class LongSetting extends DevSetting {

	public final long defaultValue;
	public Long cachedValue;
	
	public LongSetting(String key, long defaultValue) {
		super(key);
		this.defaultValue = defaultValue;
	}

	public long get() {
		if (cachedValue != null) {
			return cachedValue;
		}
		cachedValue = AppUtilKt.parseLongOrDefault(DevSettingStore.shared.dao.get(key, String.valueOf(defaultValue)), defaultValue, "DevSettingDao.getLong() key=" + key);
		return cachedValue;
	}
	
	public long getLong() {
		return get();
	}

	public int getInt() {
		// The narrowing cast keeps the low 32 bits, so 4294967297 reads as 1.
		return (int)get();
	}
}
