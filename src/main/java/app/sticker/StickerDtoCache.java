/*
 * Keeps sticker DTOs in a serializing object store wrapped by an ObjectCacheStore, keyed by
 * "<packageId>_<stickerId>". It also keeps a sent-sticker history read from the
 * STICKER_HISTORY_SENT_LIST vector store. put and get build the key the same way, so package 12
 * with sticker 5 maps to "12_5" in both. findIndex scans the history for a package/sticker pair.
 */
package app.sticker;

import com.linecorp.linelite.app.main.sticker.StickerDTO;
import com.linecorp.linelite.app.module.store.StoreManager;

import app.cache.api.ItemList;
import app.cache.api.ObjectStore;
import app.job.holder.StickerPackageJobHolder;
import app.store.wrap.BoundedHistoryList;
import app.store.wrap.ObjectCacheStore;
import app.store.wrap.SerializingObjectStore;
import app.util.ObjectPair;

import java.util.Vector;

public class StickerDtoCache {

    /**
     * Created eagerly when the class loads, so the stores are opened on first access to the class.
     */
    public static StickerDtoCache instance = new StickerDtoCache();

    public final ObjectStore dtoCache;
    public final ItemList historyList;

    public StickerDtoCache() {
        ObjectStore objectStore =  new SerializingObjectStore(StoreManager.getInstance()
                .getBinaryKeyValueStore(StoreManager.StoreType.STICKER_DTO_STORE));

        dtoCache = new ObjectCacheStore(objectStore,
                StickerPackageJobHolder.getStickerPackageJobManager()
        );

        historyList =  new BoundedHistoryList(
                StoreManager.getInstance()
                        .getVectorStore(StoreManager.StoreType.STICKER_HISTORY_SENT_LIST)
        , 48);
    }

    public void put(StickerDTO dto) {
        // Writes are serialized on dtoCache; get does not take this lock.
        synchronized(this.dtoCache) {
            this.dtoCache.setValue(String.valueOf(dto.getPackageId()) + "_" + dto.getStickerId(), dto);
            return;
        }
    }

    public StickerDTO get(long packageId, int stickerId) {
        // The long on the left concatenates with the "_" string, giving the same key format that
        // put builds.
        return (StickerDTO) this.dtoCache.getValue(packageId + "_" + stickerId, null);
    }

    public final ObjectPair findIndex(long packageId, int stickerId) {
        synchronized (this.historyList) {
            // Scans a vector taken from the list while holding the historyList lock.
            Vector historyVector = this.historyList.toVector();
            for (int i = 0; i < historyVector.size(); i ++) {

                StickerDTO dto = (StickerDTO) historyVector.elementAt(i);
                // The match needs both ids to be equal. The first matching position is returned
                // with its DTO, and null is returned when no entry matches or the history is
                // empty.
                if (!(dto.getPackageId() != packageId || dto.getStickerId() != stickerId)) {
                    return new ObjectPair(Integer.valueOf(i), dto);
                }
            }
        }

        return null;
    }
}
