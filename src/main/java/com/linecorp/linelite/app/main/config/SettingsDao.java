/*
 * Keeps the single settings record in the SETTING key-value store under one key, and tells
 * registered listeners whenever a changed record is written. getInstance builds the store lazily
 * on first call, wiring an entity factory, the binary store and the local-store executor into a
 * ThriftObjectStore. Reads, writes and clears are synchronized on the instance, and the save
 * method reads the stored record first so an equal record causes no write and no notification.
 */
package com.linecorp.linelite.app.main.config;

import app.chat.api.AppUtilKt;

import com.linecorp.linelite.app.module.base.factory.DefaultTaskFactory;
import com.linecorp.linelite.app.module.base.factory.TaskFactory;
import com.linecorp.linelite.app.module.base.executor.jobs.LocalStoreBackgroundHolder;
import com.linecorp.linelite.app.module.base.log.LOG;
import com.linecorp.linelite.app.module.base.util.ListenerRegistry;
import com.linecorp.linelite.app.module.store.StoreManager;
import com.linecorp.linelite.app.module.store.api.BytesStore;
import com.linecorp.linelite.app.module.store.impl.ThriftObjectStore;

import java.util.Hashtable;

import jp.quatenex.talk.protocol.thriftv1.OperationType3;
import jp.quatenex.talk.protocol.thriftv1.Settings2;

import org.apache.thrift.TException;

public final class SettingsDao {

    private static SettingsDao instance;

    private ThriftObjectStore store;
    /**
     * Built from the task factory's task queue; saveSettings passes each newly written record to
     * its listeners.
     */
    private ListenerRegistry cache;

    /**
     * Synchronized so concurrent first calls cannot build two stores over the same settings store.
     */
    public static synchronized SettingsDao getInstance() {
        if (instance == null) {
            SettingsEntityFactory factory = new SettingsEntityFactory();
            BytesStore bytesStore = StoreManager.getInstance().getBinaryKeyValueStore(StoreManager.StoreType.SETTING);
            ThriftObjectStore store = new ThriftObjectStore(bytesStore, factory, LocalStoreBackgroundHolder.getExecutor());
            instance = new SettingsDao(store, DefaultTaskFactory.getInstance());
        }
        return instance;
    }

    private SettingsDao(ThriftObjectStore store, TaskFactory taskFactory) {
        super();
        this.store = store;
        this.cache = taskFactory.createTaskQueue();
    }

    public final ListenerRegistry getCache() {
        return cache;
    }

    /**
     * A write happens when nothing is stored yet, when the caller passes the very object that was
     * loaded, or when AppUtilKt.isThriftSame reports the two records differ.
     */
    public synchronized void saveSettings(Settings2 settings) {

        Settings2 beforeSettings = loadSettings();
        if(beforeSettings != null && settings != beforeSettings) {
            if (AppUtilKt.isThriftSame(beforeSettings, settings)) {
                return;
            }
        }
        store.put("data", settings);
        cache.notifyListeners(settings);
    }

    public synchronized Settings2 loadSettings() {
        // Returns null when nothing has been saved under the key.
        return (Settings2)store.get("data", null);
    }

    public synchronized void clearSettings() {
        store.clear();
    }

    /**
     * When no settings are stored, the null dereference is caught and logged, so the result is
     * false.
     */
    public boolean isEnableE2EE() {
        boolean bool = false;
        try {
            Settings2 settings = loadSettings();
            bool =  settings.getE2eeEnable();
        } catch (Exception e) {
            LOG.error(e, "SettingsDao.isEnableE2EE");
        }
        return bool;
    }

    /**
     * Copies the stored record field by field into a new Settings2, so callers can change the copy
     * without touching the cached one.
     */
    public Settings2 copySettings() throws TException {
        Settings2 copy = new Settings2();
        AppUtilKt.copyThriftStruct(copy, loadSettings());
        return copy;
    }

    /**
     * Only the keys carry meaning; each maps to a fresh placeholder Object, and a repeated type
     * collapses into one entry.
     */
    public static Hashtable createKeySet(OperationType3 ...types) {
        Hashtable hashtable = new Hashtable();
        OperationType3[] arrayOfType = types;
        int length = arrayOfType.length;
        for (int i = 0; i < length; i++) {
            hashtable.put(arrayOfType[i], new Object());
        }
        return hashtable;
    }
}
