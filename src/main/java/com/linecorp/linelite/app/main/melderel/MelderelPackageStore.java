/*
 * Keeps package records keyed by package id and version in an asynchronous, serialized binary
 * key-value store, reached through one eagerly created instance. Each read or write of the store
 * holds the store's monitor, so the lookup-then-create in getOrCreatePackage cannot interleave
 * with savePackage. Saving a record also hands it to a task-queue listener registry. loadMetaJson
 * looks at the record for id 1, version 2. When that record has no meta JSON, it gives a
 * MetaJsonFetcher to the download executor, and the fetcher saves the result back through this
 * store.
 */
package com.linecorp.linelite.app.main.melderel;

import com.linecorp.linelite.app.module.base.factory.DefaultTaskFactory;
import com.linecorp.linelite.app.module.base.executor.jobs.MelderelPkgDownloadHolder;
import com.linecorp.linelite.app.module.base.executor.jobs.StickerPackageHolder;
import com.linecorp.linelite.app.module.base.util.ListenerRegistry;
import com.linecorp.linelite.app.module.store.StoreManager;
import com.linecorp.linelite.app.module.store.StoreManager.StoreType;
import com.linecorp.linelite.app.module.store.api.ObjectStore;
import com.linecorp.linelite.app.module.store.impl.AsyncObjectStore;
import com.linecorp.linelite.app.module.store.impl.SerializedObjectStore;

import java.util.Locale;

public final class MelderelPackageStore {
    /**
     * Built when the class initializes, so the store and task queue exist before getInstance first
     * returns.
     */
    private static MelderelPackageStore instance = new MelderelPackageStore();

    private final ObjectStore store;
    private ListenerRegistry syncer;

    public static MelderelPackageStore getInstance() { return instance; }

    private MelderelPackageStore() {
        this.store = new AsyncObjectStore(
            new SerializedObjectStore(
                StoreManager.getInstance().getBinaryKeyValueStore(StoreType.MELDEREL_PACKGE_DTO_STORE)),
                StickerPackageHolder.getExecutor()
            );
        this.syncer = DefaultTaskFactory.getInstance().createTaskQueue();
    }

    public final MelderelPackageDto getOrCreatePackage(int pkgId, int pkgVer) {
        synchronized (this.store) {
            String key = packageKey(pkgId, pkgVer);
            // A miss creates an empty record and puts it at once, so later calls for the same id
            // and version find a stored record instead of creating another.
            MelderelPackageDto pkg = (MelderelPackageDto) this.store.get(key);
            if (pkg == null) {
                pkg = new MelderelPackageDto(pkgId, pkgVer);
                this.store.put(key, pkg);
            }
            return pkg;
        }
    }

    public final void savePackage(int pkgId, int pkgVer, MelderelPackageDto pkgDto) {
        synchronized (this.store) {
            String key = packageKey(pkgId, pkgVer);
            this.store.put(key, pkgDto);
        }
        // Listeners are notified after the lock is released, so a listener that calls back into
        // this store does not run while holding the store's monitor.
        this.syncer.notifyListeners(pkgDto);
    }

    /**
     * For example, pkgId 1 and pkgVer 2 give "melderelPackage_1_2".
     */
    private static String packageKey(int pkgId, int pkgVer) {
        return String.format(Locale.ENGLISH, "melderelPackage_%d_%d", pkgId, pkgVer);
    }

    public final void loadMetaJson() {
        MelderelPackageDto dto = getOrCreatePackage(1, 2);
        // A record that already has meta JSON needs no download; the fetcher repeats this check
        // when it runs.
        if (dto.getMetaJson() != null) {
            return;
        } else {
            MelderelPkgDownloadHolder.getExecutor().execute(new MetaJsonFetcher(this));
        }
    }

}
