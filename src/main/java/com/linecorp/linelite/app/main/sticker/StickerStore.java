/*
 * Process-wide singleton holding two stores. One is a cached map of sticker DTOs keyed by package
 * and sticker id. The other is a bounded history list of sent stickers, built with 48 as its
 * bound. Methods lock on the store they touch. updateHistory removes any existing entry for a
 * sticker before adding it again, and removeStickersOfPackage drops every history entry whose
 * package matches.
 */
package com.linecorp.linelite.app.main.sticker;

import app.timeline.ExecutorHolder;
import com.linecorp.linelite.app.module.base.util.Pair;
import com.linecorp.linelite.app.module.store.StoreManager;
import com.linecorp.linelite.app.module.store.StoreManager.StoreType;
import com.linecorp.linelite.app.module.store.cache.ObjectList;
import com.linecorp.linelite.app.module.store.cache.ObjectStore;
import com.linecorp.linelite.app.module.store.impl.BoundedObjectList;
import com.linecorp.linelite.app.module.store.impl.CachedStore;
import com.linecorp.linelite.app.module.store.impl.ChatDtoPersistence;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.Vector;

public final class StickerStore
{

    private static StickerStore INSTANCE = new StickerStore();
    public static final StickerStore getInstance()
    {
        return INSTANCE;
    }
    
    private final ObjectStore stickerStore;
    private final ObjectList historyStore;
        
    private StickerStore()
    {
        // DTOs go through a CachedStore wrapped over the persistent binary store, with the shared
        // executor; history is backed by a vector store.
        stickerStore = new CachedStore(new ChatDtoPersistence(
                StoreManager.getInstance().getBinaryStore(StoreType.STICKER_DTO_STORE)), ExecutorHolder.getInstance());
        historyStore = new BoundedObjectList(StoreManager.getInstance().getVectorStore(StoreType.STICKER_HISTORY_SENT_LIST), 48);
    }
    
    public final boolean hasPackage(long packageId)
    {
        synchronized (stickerStore)
        {
            // The map is keyed by package and sticker id with no index by package, so every cached
            // DTO is scanned until the first one with a matching package id; the cost grows with
            // the number of stored stickers.
            HashMap all = stickerStore.getAll();
            Set set = all.keySet();
            for (Iterator iter = set.iterator(); iter.hasNext();)
            {
                StickerDTO item = (StickerDTO)all.get(iter.next());
                if (item.getPackageId() == packageId)
                {
                    return true;
                }
            }
            return false;
        }
    }
    
    public final void putSticker(StickerDTO sticker)
    {
        synchronized (stickerStore)
        {
            stickerStore.put(stickerKey(sticker.getPackageId(), sticker.getStickerId()), sticker);   
        }
    }
    
    public final StickerDTO getSticker(long packageId, int stickerId)
    {
        // Reads without taking the stickerStore lock, unlike hasPackage and putSticker; null is
        // passed as the fallback value.
        return (StickerDTO) stickerStore.get(stickerKey(packageId, stickerId), null);
    }
    
    /**
     * Returns a Pair of the matching index, boxed as Integer, and the DTO, or null when nothing
     * matches. Java monitors are reentrant, so updateHistory may call this while it already holds
     * historyStore.
     */
    private Pair findHistoryEntry(long packageId, int stickerId)
    {
        synchronized (historyStore)
        {
            Vector history = historyStore.getList();
            
            int size = history.size();
            for (int i = 0; i < size; i++)
            {
                StickerDTO item = (StickerDTO) history.elementAt(i);
                if (item.getPackageId() == packageId
                        && item.getStickerId() == stickerId)
                {
                    return new Pair(Integer.valueOf(i), item);
                }
            }
            return null;
        }
    }
    
    public final void updateHistory(StickerDTO sticker)
    {
        synchronized (historyStore)
        {
            // Only whether the pair exists is used. removeHistoryEntry searches again by ids, so
            // an existing entry is removed before the re-add, and the sticker is not listed twice.
            Pair pair = findHistoryEntry(sticker.getPackageId(), sticker.getStickerId());
            if (pair != null)
            {
                removeHistoryEntry(sticker.getPackageId(), sticker.getStickerId());
            }
            historyStore.add(sticker);
        }
    }
    
    public final List getAllStickers()
    {
        // Entries are copied into a new list while the lock is held, so callers can iterate the
        // result without holding historyStore.
        ArrayList result = new ArrayList();
        synchronized (historyStore)
        {
            for (int i = 0; i < historyStore.size(); i++)
            {
                result.add((StickerDTO) historyStore.get(i));
            }
            return result;
        }
    }

    public final void removeStickersOfPackage(long packageId)
    {
        synchronized (historyStore)
        {
            Vector toRemove = new Vector();
            int i = 0;
            try
            {
                // Matches are collected first and removed afterward, so that removals do not shift
                // indexes during the scan. An IndexOutOfBoundsException from get ends the scan,
                // and the matches found so far are kept.
                while (i < historyStore.size())
                {
                    StickerDTO item = (StickerDTO) historyStore.get(i++);
                    if (item.getPackageId() == packageId)
                    {
                        toRemove.add(item);
                    }
                }
            }
            catch (IndexOutOfBoundsException ex)
            {
            }
            for (Enumeration en = toRemove.elements(); en
                    .hasMoreElements();)
            {
                historyStore.remove((StickerDTO) en.nextElement());
            }
        }
    }

    private static String stickerKey(long packageId, int stickerId)
    {
        // With packageId 7 and stickerId 42 the key is "7_42".
        return packageId + "_" + stickerId;
    }

    /**
     * Removes only the first entry that matches both ids and returns at once; it does nothing when
     * no entry matches.
     */
    private void removeHistoryEntry(long packageId, int stickerId)
    {
        StickerDTO item = null;
        synchronized (historyStore)
        {
            for (int i = 0; i < historyStore.size(); i++)
            {
                item = (StickerDTO) historyStore.get(i);
                if (item.getPackageId() == packageId
                        && item.getStickerId() == stickerId)
                {
                    historyStore.remove(item);
                    return;
                }
            }
        }
    }
}
