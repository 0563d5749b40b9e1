/*
 * Keeps the user's single profile in a cached binary store under one fixed key and tells listeners
 * when it changes. getInstance builds the store and dispatcher on the first call. saveProfile
 * compares against the stored copy before it writes and notifies with the profile's mid.
 */
package com.linecorp.linelite.app.main.contact;

import com.linecorp.linelite.app.module.base.dispatch.DispatcherFactory;
import com.linecorp.linelite.app.module.base.dispatch.DispatcherFactoryProvider;
import com.linecorp.linelite.app.module.base.executor.pool.TaskExecutors;
import com.linecorp.linelite.app.module.base.util.EventDispatcher;
import com.linecorp.linelite.app.module.store.StoreManager;
import com.linecorp.linelite.app.module.store.StoreManager.StoreType;
import com.linecorp.linelite.app.module.store.object.ByteStoreWrapper;
import com.linecorp.linelite.app.module.store.object.CachedStore;

import app.chat.api.AppUtilKt;

import jp.quatenex.talk.protocol.thriftv1.Profile;

public class ProfileCache {
	private static volatile ProfileCache instance = null;
	private EventDispatcher notifier;
	private CachedStore store;
	
	/**
	 * Because the method itself is synchronized, only one thread at a time reaches the null
	 * checks, so the store wrapper, cache and dispatcher are built once.
	 */
	public static synchronized ProfileCache getInstance() {
		if (instance == null) {
			synchronized (ProfileCache.class) {
				if (instance == null) {
					ProfileFactory objectFactory = new ProfileFactory();
					ByteStoreWrapper byteStoreWrapper = new ByteStoreWrapper(StoreManager.getInstance().getBinaryStore(StoreType.MY_PROFILE));
					CachedStore cachedStore = new CachedStore(byteStoreWrapper, objectFactory, TaskExecutors.getExecutor());
					instance = new ProfileCache(cachedStore, DispatcherFactoryProvider.getInstance());
				}
			}
		}
		return instance;
	}
	
	private ProfileCache(CachedStore store, DispatcherFactory provider) {
		this.store = store;
		this.notifier = provider.create();
	}
	
	public final EventDispatcher getNotifier() {
		return notifier;
	}
	
	public final synchronized void saveProfile(Profile profile) {
		Profile previous = loadProfile(null);
		// Writes and notifies when nothing is stored yet, when the very same object is passed
		// again, or when AppUtilKt.isSame reports a difference. An equal but distinct profile is
		// skipped.
		if (previous == null || profile == previous || !AppUtilKt.isSame(previous, profile)) {
			store.put("data", profile);
			notifier.notifyListeners(profile.getMid());
		}
	}
	
	public final synchronized Profile loadProfile(Profile defaultProfile) {
		return (Profile)store.get("data", null);
	}
	
	public final synchronized void clear() {
		store.clear();
	}
}
