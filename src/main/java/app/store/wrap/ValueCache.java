/*
 * Holds Thrift objects decoded from a KeyValueStore in memory and writes changes back on the
 * executor. The first call to getOrDefault, getAll, remove, set or setAll runs load, which decodes
 * every stored entry once, filling a fresh object from the factory for each. Entries that fail to
 * decode are logged and skipped. Every method of the cache is synchronized on it, and the
 * in-memory map changes at once while store writes follow later.
 */
package app.store.wrap;

import com.linecorp.linelite.app.module.base.log.LOG;

import app.cache.api.KeyValueStore;
import app.chat.api.AppUtilKt;
import app.executor.ForwardPurgeableJob;
import app.util.NamedRunnable;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import org.apache.thrift.TBase;
import org.apache.thrift.TException;

/**
 * Cache of values deserialized from a KeyValueStore; changes are written back
 * to the store on the executor.
 */
public class ValueCache {

	public boolean loaded = false;

	public Map<String, TBase> values = new HashMap<String, TBase>();

	public KeyValueStore store = null;

	public Executor executor = null;

	public ValueFactory factory = null;

	public ValueCache(KeyValueStore store, ValueFactory factory, Executor executor) {
		super();
		this.store = store;
		this.factory = factory;
		this.executor = executor;
	}

	public final synchronized void load() {
		if (loaded == true) {
			return;
		}
		Map<String, byte[]> allMap = store.getAll();
		for (String key : allMap.keySet()) {
			TBase value = factory.create();
			try {
				AppUtilKt.thriftFrom(value, allMap.get(key));
				values.put(key, value);
			} catch (TException e) {
				LOG.logFullException(e, "");
			}
		}
		loaded = true;
	}

	public synchronized TBase getOrDefault(String key, TBase supplement) {
		load();
		if (values.containsKey(key) == false) {
			return supplement;
		}
		return values.get(key);
	}

	public synchronized HashMap<String, TBase> getAll() {
		load();
		// A new map is returned, so changing it leaves the cache untouched, though its values are
		// the same cached objects.
		HashMap<String, TBase> valueMap = new HashMap<String, TBase>();
		for (String key : values.keySet()) {
			valueMap.put(key, getOrDefault(key, null));
		}
		return valueMap;
	}

	public synchronized void remove(final String key) {
		load();
		if (values.containsKey(key)) {
			values.remove(key);
			executor.execute(new NamedRunnable("TBCBKVS.remove") {
				@Override
				public void run() {
					store.remove(key);
				}
			});
		}
	}

	public synchronized void clear() {
		values.clear();
		store.clear();
	}

	public synchronized void set(final String key, final TBase value) {
		load();
		if (values.containsKey(key) == true) {
			// The same instance is always written again, since it may have been changed in place.
			if (value != values.get(key) && AppUtilKt.isThriftSame(value, values.get(key)) == true) {
				return;
			}
		}

		// Reached for a new key, for the same instance passed again, or for a value that
		// isThriftSame finds different. The write is queued as a job whose name joins the store's
		// toString with the key.
		values.put(key, value);
		executor.execute(new ForwardPurgeableJob("TBCBKVS.set#" + store.toString() + key) {
			@Override
			public void run() {
				byte[] bytes = AppUtilKt.thriftToBytes(value);
				store.put(key, bytes);
			}
		});
	}

	public synchronized void setAll(Map<String, TBase> valueMap) {
		load();
		final HashMap<String, TBase> diffMap = new HashMap<String, TBase>();
		for (Map.Entry<String, TBase> entry : valueMap.entrySet()) {
			String key = entry.getKey();
			TBase value = entry.getValue();
			// Only new keys and values that isThriftSame finds different go into diffMap for
			// writing, yet every entry replaces the cached object.
			if (values.containsKey(key)
					&& AppUtilKt.isThriftSame(value, values.get(key)) == true) {
				// same.
			} else {
				diffMap.put(key, value);
			}
			values.put(key, value);
		}
		executor.execute(new NamedRunnable("TBCBKVS.setAll") {
			@Override
			public void run() {
				final HashMap<String, byte[]> bytesMap = new HashMap<String, byte[]>();
				for (Map.Entry<String, TBase> entry : diffMap.entrySet()) {
					final String key = entry.getKey();
					final TBase thriftValue = entry.getValue();
					final byte[] bytes = AppUtilKt.thriftToBytes(thriftValue);
					bytesMap.put(key, bytes);
				}
				store.putAll(bytesMap);
			}
		});
	}

	/**
	 * Supplies an empty Thrift object for load to fill from stored bytes. Each call should return
	 * a new instance, because each one becomes a separate cached value.
	 */
	public interface ValueFactory {

		public TBase create();
	}
}
