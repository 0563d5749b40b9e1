package app.chat.tabs;

/**
 * Every construction registers the setting with the shared store under its key; a later setting
 * with the same key replaces it.
 */
public abstract class DevSetting {

	public final String key;
	
	public DevSetting(String key) {
		this.key = key;
		DevSettingStore store = DevSettingStore.shared;
		synchronized (store) {
			store.settings.put(key, this);
		}
	}
}
