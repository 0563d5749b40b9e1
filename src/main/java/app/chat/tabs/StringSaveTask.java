/*
 * Writes a string unchanged to the store's table under its key; StringSetting.set queues it on the
 * store's single-thread executor.
 */
package app.chat.tabs;

public class StringSaveTask implements Runnable {
	public final DevSettingStore owner;
	public final String key;
	public final String value;
	
	public StringSaveTask(DevSettingStore owner, String key, String value) {
		this.owner = owner;
		this.key = key;
		this.value = value;
	}
	
	@Override
	public void run() {
		owner.dao.put(key, value);
	}
}
