/*
 * Boolean developer setting read from the shared store once and then served from cachedValue; set
 * updates the cache at once and queues a BooleanSaveTask on the store's single-thread executor.
 */
package app.chat.tabs;

public class BooleanSetting extends DevSetting {

	public final boolean defaultValue;
	public Boolean cachedValue;
	
	public BooleanSetting(String key, boolean defaultValue) {
		super(key);
		this.defaultValue = defaultValue;
	}

	public boolean get() {
		if (cachedValue != null) {
			return cachedValue;
		}
		// parseBoolean gives true only for "true" in any letter case, so "TRUE" reads as true and
		// "1" as false.
		cachedValue = Boolean.parseBoolean(DevSettingStore.shared.dao.get(key, String.valueOf(defaultValue)));
		return cachedValue;
	}
	
	public boolean getValue() {
		return get();
	}

	public boolean isEnabled() {
		return get();
	}

	public void set(boolean value) {
		// A never-read setting has a null cache, so its first set always queues a save, even of
		// the default.
		if (cachedValue == null || cachedValue != value) {
			cachedValue = value;
			DevSettingStore store = DevSettingStore.shared;
			store.executor.execute(new BooleanSaveTask(store, key, value));
		}
	}
}
