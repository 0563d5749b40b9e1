package com.linecorp.linelite.app.main.contact;

import com.linecorp.linelite.app.module.base.executor.pool.StoreExecutor;
import com.linecorp.linelite.app.module.store.StoreManager;
import com.linecorp.linelite.app.module.store.StoreManager.StoreType;
import com.linecorp.linelite.app.module.store.cache.ByteStore;
import com.linecorp.linelite.app.module.store.cache.ThriftObjectCache;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import jp.quatenex.talk.protocol.thriftv1.BulkRequest;

/**
 * Stores BulkRequest records keyed by their name.
 */
public final class SyncedContactCache {

	public static synchronized SyncedContactCache getInstance() {
		if (instance == null) {
			SyncedContactFactory factory = new SyncedContactFactory();
			ByteStore store = StoreManager.getInstance().getBinaryStore(StoreType.SYNCHED_LOCAL_CONTACT);
			ThriftObjectCache contactStore = new ThriftObjectCache(store, factory, StoreExecutor.getInstance());
			instance = new SyncedContactCache(contactStore);
		}
		return instance;
	}

	private static SyncedContactCache instance;

	private ThriftObjectCache store;

	private SyncedContactCache(ThriftObjectCache contactStore) {
		this.store = contactStore;
	}

	/**
	 * Consumes the enumeration. When two records share a name, the later one wins in the map
	 * passed to putAll.
	 */
	public final synchronized void replaceAll(Enumeration enumVal) {
		Map newMap = new HashMap();
		while (enumVal.hasMoreElements()) {
			BulkRequest bulkRequest = (BulkRequest) enumVal.nextElement();
			String key = bulkRequest.getName();
			newMap.put(key, bulkRequest);
		}
		store.putAll(newMap);
	}

	/**
	 * Returns null when nothing is stored under key.
	 */
	public final synchronized BulkRequest getContact(String key) {
		return (BulkRequest) store.get(key, null);
	}

	public final synchronized void clear() {
		store.clear();
	}
}
