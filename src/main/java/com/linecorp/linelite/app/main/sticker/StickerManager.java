/*
 * Keeps two persistent sticker collections: a key-value store of StickerDTOs addressed by package
 * and sticker id, and a list of sent stickers. Compound checks and updates lock the collection
 * they touch, so they do not interleave with one another; getSticker reads without the lock.
 * recordSent removes a sticker's earlier history entry before adding it again, so it never leaves
 * a duplicate of the sticker it adds. removeSentByPackage drops every entry of a package. Progress
 * updates pass straight through to app.sticker.StickerManager.
 */
package com.linecorp.linelite.app.main.sticker;

import com.linecorp.linelite.app.module.base.executor.jobs.StickerPackageHolder;
import com.linecorp.linelite.app.module.base.util.Pair;
import com.linecorp.linelite.app.module.store.StoreManager;
import com.linecorp.linelite.app.module.store.api.ObjectList;
import com.linecorp.linelite.app.module.store.api.ObjectStore;
import com.linecorp.linelite.app.module.store.impl.AsyncObjectStore;
import com.linecorp.linelite.app.module.store.impl.LimitedList;
import com.linecorp.linelite.app.module.store.impl.SerializedObjectStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

public final class StickerManager {

    private static StickerManager instance = new StickerManager();

    public static StickerManager getInstance() {
        return instance;
    }

    /**
     * Records the download progress (0..100) of the package; app.sticker.StickerManager keeps it
     * and posts it as a Progress_sticker_package event.
     */
    public final void setProgress(long packageId, int percent) {
        app.sticker.StickerManager.getInstance().updateProgress(packageId, percent);
    }

    /**
     * DTOs are serialized into the STICKER_DTO_STORE binary store, with the async wrapper given
     * StickerPackageHolder's executor.
     */
    private final ObjectStore dtoStore = new AsyncObjectStore(
            new SerializedObjectStore(StoreManager.getInstance().getBinaryKeyValueStore(
                    StoreManager.StoreType.STICKER_DTO_STORE)),
            StickerPackageHolder.getExecutor());

    /**
     * Sent history lives in the STICKER_HISTORY_SENT_LIST vector store, wrapped in a LimitedList.
     */
    private final ObjectList sentHistoryStore = new LimitedList(
            StoreManager.getInstance().getVectorStore(
                    StoreManager.StoreType.STICKER_HISTORY_SENT_LIST));

    /**
     * Answers whether any saved sticker belongs to the package by scanning every stored DTO, so
     * its cost grows with the store size.
     */
    public final boolean hasPackage(long contentId) {
        synchronized (dtoStore) {
            HashMap<String, Object> all = dtoStore.getAll();
            for (String key: all.keySet()) {
                StickerDTO dto = (StickerDTO)all.get(key);
                if (dto.getPackageId() == contentId) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * A later save with the same package and sticker id overwrites the earlier DTO, since both map
     * to one key.
     */
    public final void saveSticker(StickerDTO sticker) {
        synchronized (dtoStore) {
            this.dtoStore.put(makeKey(sticker.getPackageId(), sticker.getStickerId()), sticker);
        }
    }

    public final StickerDTO getSticker(long packageId, int id) {
        return (StickerDTO) this.dtoStore.get(makeKey(packageId, id));
    }

    /**
     * Returns the index and entry of the first history match, or null when the sticker is absent.
     */
    private Pair findSentIndex(long pkgId, int stickerId) {
        synchronized (sentHistoryStore) {
            Vector<Object> srcHistory = sentHistoryStore.getAll();
            for (int i = 0; i < srcHistory.size(); ++i) {
                StickerDTO sticker = (StickerDTO) srcHistory.elementAt(i);
                if (sticker.getPackageId() == pkgId && sticker.getStickerId() == stickerId) {
                    return new Pair(Integer.valueOf(i), sticker);
                }
            }
            return null;
        }
    }

    public final void recordSent(StickerDTO s) {
        synchronized (sentHistoryStore) {
            // A match means the sticker was sent before, so its old entry is removed and the add
            // below leaves one entry for the pair.
            if (findSentIndex(s.getPackageId(), s.getStickerId()) != null) {
                long pkgId = s.getPackageId();
                int stickerId = s.getStickerId();
                // Drop the previous entry of the same sticker before adding it again
                synchronized (sentHistoryStore) {
                    for (int i = 0; i < sentHistoryStore.size(); i++) {
                        StickerDTO same = (StickerDTO) sentHistoryStore.get(i);
                        if (same.getPackageId() == pkgId && same.getStickerId() == stickerId) {
                            sentHistoryStore.remove(same);
                            break;
                        }
                    }
                }
            }
            sentHistoryStore.add(s);
        }
    }

    /**
     * Copies entries into a new list under the lock, so callers get a snapshot that later history
     * changes do not alter.
     */
    public final List<StickerDTO> getSentHistory() {
        ArrayList<StickerDTO> ret = new ArrayList<StickerDTO>();
        synchronized (sentHistoryStore) {
            for (int i = 0; i < sentHistoryStore.size(); i++) {
                ret.add((StickerDTO) sentHistoryStore.get(i));
            }
            return ret;
        }
    }

    public final void removeSentByPackage(long pkgId) {
        synchronized (sentHistoryStore) {
            // Matches are collected first and removed in a second pass, so removals do not shift
            // indices mid-scan. With A(pkg 7), B(pkg 7), C(pkg 9), removing A in place at i=0
            // would move B to index 0 and skip it.
            Vector<StickerDTO> e = new Vector<StickerDTO>();
            for (int i = 0; i < sentHistoryStore.size(); ++i) {
                try {
                    StickerDTO c = (StickerDTO) sentHistoryStore.get(i);
                    if (c.getPackageId() == pkgId) {
                        e.add(c);
                    }
                } catch (IndexOutOfBoundsException ex) {
                    break;
                }
            }

            for (StickerDTO s : e) {
                sentHistoryStore.remove(s);
            }
        }
    }

    /**
     * Joins package and sticker id with an underscore: package 1001 and sticker 5 give "1001_5".
     */
    private static String makeKey(long packageId, int stickerId) {
        return packageId + "_" + stickerId;
    }

    private StickerManager() {}
}
