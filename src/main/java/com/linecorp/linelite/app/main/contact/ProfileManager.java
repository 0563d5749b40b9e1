/*
 * Keeps the single user profile in a store built on the MY_PROFILE binary store under the fixed
 * key "data", and tells listeners on its registry when the profile changes. saveProfile writes and
 * notifies only when nothing is stored, the same object is passed again, or the contents differ.
 * loadProfile returns the stored profile or null. All store access locks the instance.
 */
package com.linecorp.linelite.app.main.contact;

import app.chat.api.AppUtilKt;

import com.linecorp.linelite.app.module.base.executor.jobs.LocalStoreBackgroundHolder;
import com.linecorp.linelite.app.module.base.task.DefaultTaskFactory;
import com.linecorp.linelite.app.module.base.task.TaskFactory;
import com.linecorp.linelite.app.module.base.util.ListenerRegistry;
import com.linecorp.linelite.app.module.store.StoreManager;
import com.linecorp.linelite.app.module.store.StoreManager$StoreType;
import com.linecorp.linelite.app.module.store.impl.EncryptedByteStore;
import com.linecorp.linelite.app.module.store.impl.ThriftObjectStore;

import jp.quatenex.talk.protocol.thriftv1.Profile;

public class ProfileManager {
    private static volatile ProfileManager instance;
    private ThriftObjectStore profileStore;
    private ListenerRegistry profileCache;

    /**
     * The synchronized method already holds the class lock, so the inner block re-enters that same
     * lock.
     */
    public static synchronized ProfileManager getInstance() {
        if (instance == null) {
            synchronized (ProfileManager.class) {
                if (instance == null) {
                    ProfileFactory profileFactory = new ProfileFactory();
                    EncryptedByteStore encryptedByteStore = new EncryptedByteStore(StoreManager.getInstance().getBinaryKeyValueStore(StoreManager$StoreType.MY_PROFILE));
                    ThriftObjectStore thriftObjectStore = new ThriftObjectStore(encryptedByteStore, profileFactory, LocalStoreBackgroundHolder.getExecutor());
                    instance = new ProfileManager(thriftObjectStore, DefaultTaskFactory.getInstance());
                }
            }
        }
        return instance;
    }

    private ProfileManager(ThriftObjectStore thriftObjectStore, TaskFactory taskFactory) {
        this.profileStore = thriftObjectStore;
        this.profileCache = taskFactory.createTaskQueue();
    }

    public final ListenerRegistry getCache() {
        return this.profileCache;
    }

    public final synchronized void saveProfile(Profile profile) {
        Profile oldValue = loadProfile();
        if (oldValue == null || profile == oldValue || !AppUtilKt.isThriftSame(oldValue, profile)) {
            // Every profile shares the key "data", so a save replaces the previous profile.
            this.profileStore.put("data", profile);
            // Listeners receive the profile's mid, not the profile object.
            this.profileCache.notifyListeners(profile.getMid());
        }
    }

    public final synchronized Profile loadProfile() {
        Profile profile;
        profile = (Profile) this.profileStore.get("data", null);
        return profile;
    }

    public final synchronized void clear() {
        // clear notifies no listeners.
        this.profileStore.clear();
    }

    public final String getProfileId() {
        Profile profile = loadProfile();
        if (profile != null) {
            // Returns the stored profile's region code, or null when no profile is stored.
            return profile.getRegionCode();
        }
        return null;
    }
}
