/*
 * Persists buddy detail records keyed by their name field and notifies listeners when one changes.
 * Reads and writes go through a ThriftObjectCache over the official-account-detail binary store. A
 * save that brings no change is dropped. Otherwise the record is stored and two dispatchers are
 * invalidated: a per-buddy one, created on demand, receives the detail object, and the shared
 * notifier receives the buddy id.
 */
package com.linecorp.linelite.app.main.contact;

import app.chat.api.AppUtilKt;

import com.linecorp.linelite.app.module.base.dispatch.DispatchProvider;
import com.linecorp.linelite.app.module.base.dispatch.DispatchSource;
import com.linecorp.linelite.app.module.base.executor.pool.StoreExecutor;
import com.linecorp.linelite.app.module.base.util.Cache;
import com.linecorp.linelite.app.module.store.StoreManager;
import com.linecorp.linelite.app.module.store.StoreManager.StoreType;
import com.linecorp.linelite.app.module.store.cache.ByteStore;
import com.linecorp.linelite.app.module.store.cache.ThriftObjectCache;

import java.util.Hashtable;

import app.rpc.result.BuddyDetail;

public final class BuddyDetailCache {

	public static synchronized BuddyDetailCache getInstance() {
		if (instance == null) {
			BuddyDetailFactory factory = new BuddyDetailFactory();
			ByteStore store = StoreManager.getInstance().getBinaryStore(StoreType.OFFICIAL_ACCOUNT_DETAIL);
			ThriftObjectCache buddyStore = new ThriftObjectCache(store, factory, StoreExecutor.getInstance());
			instance = new BuddyDetailCache(buddyStore, DispatchProvider.getInstance());
		}
		return instance;
	}
	private static BuddyDetailCache instance;

	private ThriftObjectCache store;
	private DispatchSource factory;
	private Cache notifier;
	/**
	 * Maps each buddy id to its per-buddy dispatcher; getEntry fills it lazily and nothing empties
	 * it.
	 */
	private Hashtable details = new Hashtable();

	private BuddyDetailCache(ThriftObjectCache store, DispatchSource dispatchSource) {
		this.store = store;
		this.factory = dispatchSource;
		notifier = dispatchSource.newDispatcher();
	}

	public final Cache getNotifier() {
		return notifier;
	}

	private synchronized Cache getEntry(String buddyId) {
		if (!details.containsKey(buddyId)) {
			Cache notify = factory.newDispatcher();
			details.put(buddyId, notify);
		}
		return (Cache) details.get(buddyId);
	}

	/**
	 * Returns null when nothing is stored under the id.
	 */
	public final synchronized BuddyDetail getBuddyDetail(String buddyId) {
		BuddyDetail cache = (BuddyDetail) store.get(buddyId, null);
		return cache;
	}

	public final synchronized void saveBuddyDetail(BuddyDetail detail) {
		String buddyId = detail.getName();

		BuddyDetail saved = getBuddyDetail(buddyId);
		// The save is skipped only when a different object with equal Thrift content is already
		// stored; saving the very instance that is cached still writes and notifies.
		if (saved != null && detail != saved) {
			if (AppUtilKt.isThriftSame(saved, detail)) {
				return;
			}
		}

		store.put(buddyId, detail);
		getEntry(buddyId).invalidate(detail);
		notifier.invalidate(buddyId);
	}
}
