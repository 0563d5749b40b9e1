/*
 * Keeps synced local contacts in a ThriftObjectCache over the SYNCHED_LOCAL_CONTACT binary store.
 * The cache has no notifier, so writes and clears reach no listeners. replaceAll first collects a
 * whole enumeration into a map and then writes it with one putAll call.
 */
package com.linecorp.linelite.app.main.contact;

import com.linecorp.linelite.app.module.base.executor.pool.StoreExecutor;
import com.linecorp.linelite.app.module.store.StoreManager;
import com.linecorp.linelite.app.module.store.StoreManager.StoreType;
import com.linecorp.linelite.app.module.store.cache.ByteStore;
import com.linecorp.linelite.app.module.store.cache.ThriftObjectCache;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import jp.quatenex.talk.protocol.thriftv1.LocalContact;

/**
 * Stores the synced LocalContact records, which its factory builds, keyed by their mid.
 */
public final class SyncedContactCache {

	/**
	 * Created on the first call, under the class lock.
	 */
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
	 * Consumes the enumeration. When two records share a mid, the later one wins in the map
	 * passed to putAll.
	 */
	public final synchronized void replaceAll(Enumeration enumVal) {
		Map newMap = new HashMap();
		while (enumVal.hasMoreElements()) {
			LocalContact contact = (LocalContact) enumVal.nextElement();
			String key = contact.getMid();
			newMap.put(key, contact);
		}
		// Whether keys missing from the enumeration are dropped depends on putAll; this method
		// removes nothing itself.
		store.putAll(newMap);
	}

	/**
	 * Returns null when no contact is stored under the mid.
	 */
	public final synchronized LocalContact getContact(String key) {
		return (LocalContact) store.get(key, null);
	}

	public final synchronized void clear() {
		store.clear();
	}
}
