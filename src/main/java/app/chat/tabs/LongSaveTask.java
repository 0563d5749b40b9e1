/*
 * Writes a long to the store's table as decimal text, for example -5 as "-5", which
 * LongSetting.get reads back; it is run on the store's executor.
 */
package app.chat.tabs;

public class LongSaveTask implements Runnable {
	public final DevSettingStore owner;
	public final String key;
	public final long value;
	
	public LongSaveTask(DevSettingStore owner, String key, long value) {
		this.owner = owner;
		this.key = key;
		this.value = value;
	}
	
	@Override
	public void run() {
		owner.dao.put(key, String.valueOf(value));
	}
}
