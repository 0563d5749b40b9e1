/*
 * Keeps a registry of storage objects that are created lazily and cached per key, so later calls
 * reuse the same instance. Every getter is synchronized and treats the RequestSource given at
 * construction as a RequestFactory. That factory builds the prefixed keys for database-backed
 * stores and creates the FileCache stores, which are keyed by the raw string passed in. reset
 * empties the cached stores and deletes the files and cache root directories.
 */
package com.linecorp.linelite.app.module.store;

import com.linecorp.linelite.app.module.base.log.LOG;
import com.linecorp.linelite.app.module.base.util.DevTracer;
import com.linecorp.linelite.app.module.store.file.ExternalStorageException;

import app.cache.api.ItemList;
import app.cache.api.KeyValueStore;
import app.cache.api.StringMapStore;
import app.cache.impl.FileCache;
import app.core.AppRuntime;
import app.db.DbKeyValueStore;
import app.db.DbObjectList;
import app.notify.RequestFactory;
import app.notify.base.RequestSource;
import app.util.FileUtil;

import java.util.HashMap;

public class StoreManager {
    /**
     * toString returns the string given to each constant. That string matches the constant name
     * except for USER_READ_SERVER_ID_MAP, whose string ends with an underscore.
     */
    public enum StoreType {
        REGISTER("REGISTER"), CONN_INFO_V2("CONN_INFO_V2"), J2ME_COMMON("J2ME_COMMON"),
        APP_SETTING("APP_SETTING"), PREFERENCE("PREFERENCE"), LAST_UPDATED_TIME("LAST_UPDATED_TIME"),
        CONTACT_ID_TO_LOCAL_ID("CONTACT_ID_TO_LOCAL_ID"), LOCAL_ID_TO_CONTACT_ID("LOCAL_ID_TO_CONTACT_ID"),
        INVITED_GROUP("INVITED_GROUP"), JOINED_GROUP("JOINED_GROUP"),
        UNIVERSAL_NOTI_STATUS("UNIVERSAL_NOTI_STATUS"), STICKER_PRODUCT_STATUS("STICKER_PRODUCT_STATUS"),
        E2EE_STATUS("E2EE_STATUS"), ACTIVE_GROUP_CALL_TYPE("ACTIVE_GROUP_CALL_TYPE"),
        MEMBER_CACHE_TABLE("MEMBER_CACHE_TABLE"), PRODUCT_DTO_STORE("PRODUCT_DTO_STORE"),
        STICKER_DTO_STORE("STICKER_DTO_STORE"), MELDEREL_PACKGE_DTO_STORE("MELDEREL_PACKGE_DTO_STORE"),
        USER_READ_SERVER_ID_MAP("USER_READ_SERVER_ID_MAP_"),

        CONTACT("CONTACT"), GROUP("GROUP"), ROOM("ROOM"),
        CHAT("CHAT"), MY_PROFILE("MY_PROFILE"), OFFICIAL_ACCOUNT_DETAIL("OFFICIAL_ACCOUNT_DETAIL"),
        SETTING("SETTING"), SYNCHED_LOCAL_CONTACT("SYNCHED_LOCAL_CONTACT"), STICKER_PRODUCT("STICKER_PRODUCT"),
        E2EE_MY_KEY("E2EE_MY_KEY"), E2EE_PUBLIC_KEY("E2EE_PUBLIC_KEY"), E2EE_GROUP_KEY("E2EE_GROUP_KEY"),
        E2EE_DECRYPTED_GROUP_KEY("E2EE_DECRYPTED_GROUP_KEY"), E2EE_ENCRYPTED_MESSAGE("E2EE_ENCRYPTED_MESSAGE"),
        CHAT_SEND_WAITING_QUEUE("CHAT_SEND_WAITING_QUEUE"),
        E2EE_DECRYPT_WAITING_QUEUE("E2EE_DECRYPT_WAITING_QUEUE"),
        CONTACT_UPDATE_LIST("CONTACT_UPDATE_LIST"),
        STICKER_HISTORY_SENT_LIST("STICKER_HISTORY_SENT_LIST"),
        LAN_NOTICE_LIST("LAN_NOTICE_LIST");

        private final String name;

        private StoreType(String name) {
            this.name = name;
        }

        public String toString() {
            return this.name;
        }
    }

    /**
     * Filled by getInstance. It is volatile so that a thread reading it outside the lock sees a
     * fully built manager.
     */
    public static volatile StoreManager instance = null;

    /**
     * Every getter and dropTable cast this to RequestFactory. Any other type makes them throw
     * ClassCastException, which dropTable swallows.
     */
    public RequestSource keyValueSource = null;
    /**
     * binaryStores and vectorStores are keyed by prefixed names, and keyStores and tableStores by
     * the raw string callers pass. In this class, dtoStores is only emptied, by reset.
     */
    public HashMap<String, KeyValueStore> binaryStores = new HashMap<String, KeyValueStore>();
    public HashMap<String, ItemList> vectorStores = new HashMap<String, ItemList>();
    public HashMap<String, FileCache> keyStores = new HashMap<String, FileCache>();
    public HashMap<String, FileCache> tableStores = new HashMap<String, FileCache>();
    public HashMap<String, StringMapStore> dtoStores = new HashMap<String, StringMapStore>();


    public static StoreManager getInstance() {
        // Double-checked locking: the outer check skips the lock once the instance exists, and the
        // inner check stops two threads from each creating one.
        if (StoreManager.instance == null) {
            synchronized (StoreManager.class) {
                if (StoreManager.instance == null) {
                    StoreManager.instance = new StoreManager(AppRuntime.getStoreFactory());
                }
            }
        }
        return StoreManager.instance;
    }

    /**
     * Does not register the new manager as the shared instance, so getInstance still builds its
     * own.
     */
    public StoreManager(RequestSource backingStore) {
        keyValueSource = backingStore;
    }

    synchronized public void dropTable(StoreType type) {
        try {
            // Any failure here is caught and ignored, including a missing table or a bad cast, so
            // callers never learn whether the drop happened.
            String tname = ((RequestFactory) keyValueSource).buildPrefixedKey(type.toString());
            AppRuntime.getMainDatabase().execSql("DROP TABLE " + tname);
            DevTracer.INSTANCE.traceDeleteStore(tname);
        } catch (Exception ignored) {
        }
    }

    synchronized public FileCache getTableStore(String type) {
        String key = type;
        // The raw string is both the cache key and the argument to createPrimaryRequest, so equal
        // strings get the same FileCache.
        if (tableStores.containsKey(key) == false) {
            tableStores.put(key, ((RequestFactory) this.keyValueSource).createPrimaryRequest(type));
        }
        return tableStores.get(key);
    }

    synchronized public KeyValueStore getBinaryKeyValueStore(StoreType type) {
        String key = ((RequestFactory) keyValueSource).buildPrefixedKey(type.toString());

        // If DbKeyValueStore construction throws, the error is logged and nothing is stored. This
        // call then returns null, and the next call tries again.
        try {
            if (!binaryStores.containsKey(key)) {
                binaryStores.put(key, new DbKeyValueStore(key));
            }
        } catch (Throwable t) {
            LOG.logFullException(t, "StoreManager.getBinaryKeyValueStore key=" + key);
        }

        return binaryStores.get(key);
    }

    synchronized public FileCache getKeyStore(String key) {
        // Caches the same way as getTableStore but uses createSecondaryRequest, so an equal string
        // passed to both getters gives two separate caches.
        if (keyStores.containsKey(key) == false) {
            keyStores.put(key, ((RequestFactory) keyValueSource).createSecondaryRequest(key));
        }
        return keyStores.get(key);
    }

    synchronized public ItemList getVectorStore(StoreType type) {
        String category = ((RequestFactory) keyValueSource).buildPrefixedKey(type.toString());
        try {
            if (!vectorStores.containsKey(category)) {
                DbObjectList store;
                // A failed DbObjectList is cached as null, unlike in getBinaryKeyValueStore. This
                // call and every later call for that type then return null without retrying, until
                // reset empties the map.
                try {
                    store = new DbObjectList(category);
                } catch (Throwable e) {
                    LOG.logFullException(e, "");
                    store = null;
                }
                vectorStores.put(category, store);
            }
        } catch (Throwable t) {
            LOG.logFullException(t, "StoreManager.getVectorStore category=" + category);
        }

        return vectorStores.get(category);
    }

    public synchronized void reset()
    {
        // Entries here are never null, because only constructed stores are put into binaryStores.
        for (KeyValueStore v : binaryStores.values())
        {
            v.clear();
        }
        binaryStores.clear();
        dtoStores.clear();

        for (ItemList v : vectorStores.values())
        {
            // Null entries come from a failed DbObjectList creation in getVectorStore, and they
            // are skipped.
            if (v != null)
            {
                v.clear();
            }
        }
        vectorStores.clear();

        // delete the internal and external store directories
        FileUtil.deletePath(AppRuntime.getPathProvider().getFilesRootPath());
        try
        {
            // keeps the checked catch below valid
            if (false)
            {
                throw (ExternalStorageException) null;
            }
            // An ExternalStorageException from this step is logged. Other exceptions propagate to
            // the caller.
            FileUtil.deletePath(AppRuntime.getPathProvider().getCacheRootPath());
        }
        catch(ExternalStorageException e)
        {
            LOG.logFullException(e, "");
        }
    }
}
