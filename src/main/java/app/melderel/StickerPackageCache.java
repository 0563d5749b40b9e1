/*
 * Holds sticker package DTOs keyed by resource id and version in an object cache over a
 * serializing binary store, with the sticker package job manager handed to the cache. getPackage
 * returns the stored DTO or creates and stores an empty one. StickerMetaTask uses notifier to
 * announce a package whose meta it filled in.
 */
package app.melderel;

import com.linecorp.linelite.app.main.melderel.MelderelPackageDto;
import com.linecorp.linelite.app.module.store.StoreManager;

import app.cache.api.ObjectStore;
import app.job.holder.StickerPackageJobHolder;
import app.provider.DefaultKey;
import app.store.wrap.ObjectCacheStore;
import app.store.wrap.SerializingObjectStore;
import app.util.EventDispatcher;

import java.util.Locale;

public class StickerPackageCache {
    public static StickerPackageCache instance = new StickerPackageCache();
    /**
     * Serves as the lock for the get-or-create here and for the update in StickerMetaTask.
     */
    public final ObjectStore cache;
    public EventDispatcher notifier;

    public StickerPackageCache() {
        this.cache = new ObjectCacheStore(
                new SerializingObjectStore(
                        StoreManager.getInstance().getBinaryKeyValueStore(
                                StoreManager.StoreType.MELDEREL_PACKGE_DTO_STORE)),
                StickerPackageJobHolder.getStickerPackageJobManager());
        this.notifier = new EventDispatcher(DefaultKey.INSTANCE);
    }

    public MelderelPackageDto getPackage(int resId, int version) {
        MelderelPackageDto entry;

        // Lookup and insert share one lock, so two callers asking for the same key get the same
        // DTO instead of two fresh ones.
        synchronized (this.cache) {
            String cacheKey = buildKey(resId, version);
            entry = (MelderelPackageDto) this.cache.getValue(cacheKey, null);
            if (entry == null) {
                entry = new MelderelPackageDto(resId, version);
                this.cache.setValue(cacheKey, entry);
            }
        }

        return entry;
    }

    /**
     * buildKey(1, 2) gives "melderelPackage_1_2"; Locale.ENGLISH keeps the digits ASCII whatever the
     * default locale.
     */
    public final String buildKey(int resId, int version) {
        return String.format(
                Locale.ENGLISH, "melderelPackage_%d_%d", resId, version);
    }
}
