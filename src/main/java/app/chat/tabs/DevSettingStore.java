/*
 * Owns the one key-value table behind all developer settings, the registry of settings by key, and
 * a single-thread executor, so saves reach the table in the order they were queued.
 */
package app.chat.tabs;

import app.cache.api.StringMapStore;
import app.cache.impl.BkvStore;
import app.core.AppRuntime;
import app.store.wrap.Utf8StringStore;

import com.linecorp.linelite.app.main.LineApplication;

import java.io.File;
import java.util.HashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class DevSettingStore {

	public static DevSettingStore shared = new DevSettingStore();
	
	public StringMapStore dao;
	
	public Executor executor = Executors.newSingleThreadExecutor();
	
	public HashMap<String, DevSetting> settings = new HashMap<>();
	
	public DevSettingStore() {
		// fails early when the platform is not available
		AppRuntime.getPlatformInfoProvider().getClass();
		// LineApplication.context must be set before the first setting is constructed, because
		// constructing a setting creates this store.
		String path = LineApplication.context.getFilesDir().getAbsolutePath() + File.separator;
		dao = new Utf8StringStore(new BkvStore(path, "TestSetting"));
	}
}
