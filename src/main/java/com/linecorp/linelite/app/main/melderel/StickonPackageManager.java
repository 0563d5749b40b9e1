/*
 * Keeps package DTOs in a cached object store keyed by package id and version. A lookup creates
 * and stores an empty DTO on first use, so callers never get null. Saving replaces the stored DTO
 * and then dispatches it to event listeners. ensureMetaJson checks package 1 version 2 and, only
 * when its meta JSON is missing, queues a MetaJsonLoader on the background executor. That loader
 * calls back into getPackage and savePackage on another thread, which is why every store access
 * locks on the store object.
 */
package com.linecorp.linelite.app.main.melderel;

import app.timeline.ExecutorHolder;
import com.linecorp.linelite.app.module.base.executor.pool.BackgroundExecutor;
import com.linecorp.linelite.app.module.base.eventhub.EventHub;
import com.linecorp.linelite.app.module.base.util.EventDispatcher;
import com.linecorp.linelite.app.module.store.StoreManager;
import com.linecorp.linelite.app.module.store.StoreManager$StoreType;
import com.linecorp.linelite.app.module.store.impl.CachedStore;
import com.linecorp.linelite.app.module.store.impl.ChatDtoPersistence;
import com.linecorp.linelite.app.module.store.cache.ObjectStore;

import java.util.Locale;

public final class StickonPackageManager {
    private static StickonPackageManager instance = new StickonPackageManager();
    private final ObjectStore store = new CachedStore(new ChatDtoPersistence(StoreManager.getInstance().getBinaryStore(StoreManager$StoreType.MELDEREL_PACKGE_DTO_STORE)), ExecutorHolder.getExecutor());
    private EventDispatcher persister = EventHub.getInstance().getDispatcher();

    public static StickonPackageManager getInstance() {
        return instance;
    }

    private StickonPackageManager() {
    }

    /**
     * Get-or-create happens under one lock. Two threads asking for the same missing key then share
     * a single new DTO, and neither overwrites the other's.
     */
    public final MelderelPackageDto getPackage(int packageId, int packageVer) {
        MelderelPackageDto dto;
        synchronized (store) {
            String packageKey = packageKey(packageId, packageVer);
            if ((dto = (MelderelPackageDto) store.get(packageKey, null)) == null) {
                dto = new MelderelPackageDto(packageId, packageVer);
                store.put(packageKey, dto);
            }
        }
        return dto;
    }

    public final void savePackage(int packageId, int packageVer, MelderelPackageDto dto) {
        synchronized (store) {
            store.put(packageKey(packageId, packageVer), dto);
        }
        // Listeners run after the lock is released, so slow listeners do not hold up other store
        // access.
        persister.notifyListeners(dto);
    }

    private static String packageKey(int packageId, int packageVer) {
        // Package 1 version 2 gives "melderelPackage_1_2".
        return String.format(Locale.ENGLISH, "melderelPackage_%d_%d", packageId, packageVer);
    }

    public final void ensureMetaJson() {
        // The loader repeats this check on the background thread. A loader queued after an earlier
        // one has already filled the JSON therefore skips the download.
        if (getPackage(1, 2).getMetaJson() == null) {
            BackgroundExecutor.getInstance().execute(new MetaJsonLoader(this));
        }
    }

}
