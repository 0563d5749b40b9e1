/*
 * Holds one ContactDetails profile as a single record under the key "data" in an encrypted
 * ThriftObjectCache, and notifies listeners when it changes. saveProfile drops a profile whose
 * content equals the stored one. Otherwise it writes the profile and invalidates the notifier with
 * the profile's primary value. getProfile and getMid both read that same record.
 */
package com.linecorp.linelite.app.main.contact;

import app.chat.api.AppUtilKt;

import com.linecorp.linelite.app.module.base.dispatch.DispatchProvider;
import com.linecorp.linelite.app.module.base.dispatch.DispatchSource;
import com.linecorp.linelite.app.module.base.executor.pool.StoreExecutor;
import com.linecorp.linelite.app.module.base.util.Cache;
import com.linecorp.linelite.app.module.store.StoreManager;
import com.linecorp.linelite.app.module.store.StoreManager.StoreType;
import com.linecorp.linelite.app.module.store.cache.EncryptedByteStore;
import com.linecorp.linelite.app.module.store.cache.ThriftObjectCache;

import jp.quatenex.talk.protocol.thriftv1.ContactDetails;

public class MyProfileCache {

	public static synchronized MyProfileCache getInstance() {
		if (instance == null) {
			synchronized(MyProfileCache.class) {
				if (instance == null) {
					MyProfileFactory factory = new MyProfileFactory();
					// The MY_PROFILE binary store is wrapped in EncryptedByteStore, so the profile
					// is written through that layer rather than directly to the plain byte store.
					EncryptedByteStore store = new EncryptedByteStore(StoreManager.getInstance().getBinaryStore(StoreType.MY_PROFILE));
					ThriftObjectCache profileStore = new ThriftObjectCache(store, factory, StoreExecutor.getInstance());
					instance = new MyProfileCache(profileStore, DispatchProvider.getInstance());
				}
			}
		}
		return instance;
	}

	private static volatile MyProfileCache instance;

	private ThriftObjectCache store;
	private Cache notifier;


	private MyProfileCache(ThriftObjectCache store, DispatchSource dispatchSource) {
		this.store = store;
		notifier = dispatchSource.newDispatcher();
	}

	public final Cache getNotifier() {
		return notifier;
	}

	public final synchronized void saveProfile(ContactDetails profile) {
		ContactDetails saved = getProfile();
		if (saved != null && profile != saved) {
			if (AppUtilKt.isThriftSame(saved, profile)) {
				return;
			}
		}
		store.put("data", profile);
		notifier.invalidate(profile.getPrimaryValue());
	}

	public final synchronized ContactDetails getProfile() {
		return (ContactDetails) store.get("data", null);
	}

	/**
	 * Clears the store without invalidating the notifier, so listeners are not told.
	 */
	public final synchronized void clearProfile() {
		store.clear();
	}

	/**
	 * Returns null when no profile is stored.
	 */
	public final String getMid() {
		ContactDetails cache = getProfile();
		if (cache != null) {
			return cache.getMid();
		} else {
			return null;
		}
	}
}
