/*
 * Writes a boolean to the store's table as "true" or "false", the text BooleanSetting.get parses
 * back; it is run on the store's executor.
 */
package app.chat.tabs;

public class BooleanSaveTask implements Runnable {
	public final DevSettingStore owner;
	public final String key;
	public final boolean value;
	
	public BooleanSaveTask(DevSettingStore owner, String key, boolean value) {
		this.owner = owner;
		this.key = key;
		this.value = value;
	}
	
	@Override
	public void run() {
		owner.dao.put(key, String.valueOf(value));
	}
}
