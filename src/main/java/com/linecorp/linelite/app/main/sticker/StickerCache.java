/*
 * Keeps two persistent sticker stores behind one shared instance: an object store of StickerDTO
 * values keyed by "packageId_stickerId", and an ordered list store of recently sent stickers. save
 * and getSticker build the same key with makeKey, so a DTO is found only by the exact id pair it
 * was saved under. Each scan or write locks the store object it touches. The private sent-list
 * helpers lock the same object again inside their callers, which Java monitors allow. updateSent
 * drops any earlier entry with the same ids before appending, so a resend replaces the old entry
 * instead of adding a second one.
 */
package com.linecorp.linelite.app.main.sticker;

import com.linecorp.linelite.app.module.base.executor.provider.CachedStoreExecutor;
import com.linecorp.linelite.app.module.base.util.Pair;
import com.linecorp.linelite.app.module.store.StoreManager;
import app.cache.api.ItemList;
import com.linecorp.linelite.app.module.store.api.ObjectStore;
import com.linecorp.linelite.app.module.store.cache.BinaryObjectStore;
import com.linecorp.linelite.app.module.store.cache.BoundedVectorStore;
import com.linecorp.linelite.app.module.store.cache.CachedObjectStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.Vector;

public final class StickerCache {
    private final ObjectStore stickerStore;
    private final ItemList sentHistoryStore;

    /**
     * Created eagerly at class load, so both stores are opened through StoreManager the first time
     * this class is used.
     */
    private static StickerCache INSTANCE = new StickerCache();

    public static StickerCache getInstance() {
        return INSTANCE;
    }

    private StickerCache() {
        this.stickerStore = new CachedObjectStore(new BinaryObjectStore(StoreManager.getInstance().getBinaryStore(
                StoreManager.StoreType.STICKER_DTO_STORE)), CachedStoreExecutor.get());
        this.sentHistoryStore = new BoundedVectorStore(StoreManager.getInstance().getVectorStore(
                StoreManager.StoreType.STICKER_HISTORY_SENT_LIST));

    }

    /**
     * Scans every saved DTO under the store lock, so the cost grows with the cache size. It
     * returns on the first match, and false for an empty store. Each value is cast to StickerDTO,
     * so the store must hold only what save puts in it.
     */
    public final boolean containsPackage(long packageId) {

        synchronized (stickerStore) {
            HashMap hshm = stickerStore.getAll();
            Set keys = hshm.keySet();
            Iterator iterator = keys.iterator();
            while (iterator.hasNext()) {
                StickerDTO dto = (StickerDTO) hshm.get(iterator.next());
                if (dto.getPackageId() == packageId) {
                    return true;
                }
            }
            return false;
        }
    }

    public final void save(StickerDTO dto) {
        synchronized (stickerStore) {
            stickerStore.put(makeKey(dto.getPackageId(), dto.getStickerId()), dto);
        }
    }

    /**
     * Reads without the stickerStore lock that save and containsPackage take.
     */
    public final StickerDTO getSticker(long packageId, int stickerId) {
        String key = makeKey(packageId, stickerId);
        StickerDTO dto = (StickerDTO) stickerStore.get(key);
        return dto;
    }

    // 최근 sticker sent list.

    private Pair findSentEntry(long packageId, int stickerId) {
        // Returns a Pair of the first matching position and its DTO, or null when no entry has
        // both ids. The scan runs over the Vector returned by asVector.
        synchronized (sentHistoryStore) {
            Vector snapshot = sentHistoryStore.asVector();
            for (int pos = 0; pos < snapshot.size(); pos++) {
                StickerDTO dto = (StickerDTO) snapshot.elementAt(pos);
                if (dto.getPackageId() == packageId && dto.getStickerId() == stickerId) {
                    return new Pair(pos, dto);
                }
            }
            return null;
        }
    }

    public final void updateSent(StickerDTO sticker) {
        synchronized (sentHistoryStore) {
            // Used only as an existence test. removeSentByKey then searches again itself. Both run
            // under the same lock, so the list cannot change between the two searches.
            Pair duplicate = findSentEntry(sticker.getPackageId(), sticker.getStickerId());
            if (duplicate != null) {
                removeSentByKey(sticker.getPackageId(), sticker.getStickerId());
            }
            sentHistoryStore.add(sticker);
        }
    }

    private void removeSentByKey(long packageId, int stickerId) {
        synchronized (sentHistoryStore) {
            // Removes only the first entry matching both ids, by object rather than by index, and
            // then stops.
            for (int index = 0; index < sentHistoryStore.size(); index++) {
                StickerDTO dto = (StickerDTO) sentHistoryStore.get(index);
                if (dto.getPackageId() == packageId && dto.getStickerId() == stickerId) {
                    sentHistoryStore.remove(dto);
                    return;
                }
            }
        }
    }

    /**
     * Copies the entries into a new ArrayList in index order, so the caller can iterate the result
     * without holding the sentHistoryStore lock.
     */
    public final List getSentList() {
        List result = new ArrayList();
        synchronized (sentHistoryStore) {
            for (int pos = 0; pos < sentHistoryStore.size(); pos++) {
                StickerDTO dto = (StickerDTO) sentHistoryStore.get(pos);
                result.add(dto);
            }
            return result;
        }
    }

    public final void removeSentByPackage(long packageId) {
        synchronized (sentHistoryStore) {
            // Matches are collected first and removed afterwards. Removing inside the index loop
            // would shift later entries down and skip the one after each removal. If get throws
            // IndexOutOfBoundsException, the scan stops and only the entries collected so far are
            // removed.
            Vector victims = new Vector();
            int index = 0;
            while (index < sentHistoryStore.size()) {
                try {
                    StickerDTO dto = (StickerDTO) sentHistoryStore.get(index);
                    if (dto.getPackageId() == packageId) {
                        victims.add(dto);
                    }
                    index++;
                } catch (IndexOutOfBoundsException e) {
                    break;
                }
            }
            for (StickerDTO dto : (Vector<StickerDTO>) victims) {
                sentHistoryStore.remove(dto);
            }
        }
    }

    /**
     * Example: package 1234 and sticker 5 give "1234_5". The underscore keeps pairs apart, so
     * 12/345 gives "12_345" and 123/45 gives "123_45".
     */
    private static String makeKey(long packageId, int stickerId) {
        StringBuilder sb = new StringBuilder();
        sb.append(packageId).append('_').append(stickerId);
        return sb.toString();
    }

}
