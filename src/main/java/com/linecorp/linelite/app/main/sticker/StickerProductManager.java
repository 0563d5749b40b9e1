/*
 * Keeps the purchased sticker products as ChatRoom Thrift objects keyed by the decimal room id.
 * Per-product string flags sit in a status store under "<id>_expired", "<id>_downloaded" and
 * "<id>_localRemoved". updateProducts is the sync entry point: it saves each product in a
 * SyncRequest, clears the expired flag of each received id, and sets it on each previously stored
 * id the request lacks. Saves and removals invalidate a per-product dispatcher and a shared
 * observer dispatcher with the product id. Each instance method is synchronized on the instance.
 */
package com.linecorp.linelite.app.main.sticker;

import com.linecorp.linelite.app.module.base.dispatch.DispatchProvider;
import com.linecorp.linelite.app.module.base.dispatch.DispatchSource;
import com.linecorp.linelite.app.module.base.executor.provider.ExecutorProvider2;
import com.linecorp.linelite.app.module.base.executor.provider.ThriftStoreExecutor;
import com.linecorp.linelite.app.module.base.util.Cache;
import com.linecorp.linelite.app.module.store.StoreManager;
import com.linecorp.linelite.app.module.store.cache.ByteStore;
import com.linecorp.linelite.app.module.store.api.StringStore;
import com.linecorp.linelite.app.module.store.cache.CachedStringStore;
import com.linecorp.linelite.app.module.store.cache.ThriftObjectCache;
import app.store.wrap.Utf8StringStore;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;

import jp.quatenex.talk.protocol.thriftv1.ChatRoom;
import jp.quatenex.talk.protocol.thriftv1.SyncRequest;

import org.apache.thrift.TBase;

public class StickerProductManager {

    /**
     * volatile lets the double-checked creation in getInstance publish a fully constructed
     * instance to other threads.
     */
    private static volatile StickerProductManager INSTANCE;
    private final ThriftObjectCache productStore; // value = Product
    private final StringStore statusStore; // string → status
    private final HashMap productCache = new HashMap(); // string → Cache
    private final DispatchSource lockFactory;
    private Cache observers;

    public static StickerProductManager getInstance() {
        if (INSTANCE == null) {
            synchronized (StickerProductManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new StickerProductManager();
                }
            }
        }
        return INSTANCE;
    }

    public StickerProductManager() {
        StickerProductFactory factory = new StickerProductFactory();
        ByteStore byteStore = StoreManager.getInstance().getBinaryStore(StoreManager.StoreType.STICKER_PRODUCT);
        this.productStore = new ThriftObjectCache(byteStore, factory, ThriftStoreExecutor.get());
        this.statusStore = new CachedStringStore(new Utf8StringStore(StoreManager.getInstance().getBinaryStore(
                StoreManager.StoreType.STICKER_PRODUCT_STATUS)), ExecutorProvider2.get());
        this.lockFactory = DispatchProvider.getInstance();
        observers = lockFactory.newDispatcher();
    }

    /**
     * Creates one dispatcher per product id on first use and returns the same one afterwards.
     */
    private synchronized Cache getLock(String productId) {
        if (!productCache.containsKey(productId)) {
            productCache.put(productId, lockFactory.newDispatcher());
        }
        return (Cache) productCache.get(productId);
    }

    private synchronized void saveProduct(ChatRoom product) {
        String productId = String.valueOf(product.getRoomId());
        productStore.put(productId, product);
        this.getLock(productId).invalidate(productId);
        observers.invalidate(productId);
    }

    public final synchronized ChatRoom getProduct(long productId) {
        return this.getProduct(String.valueOf(productId), null);
    }

    /**
     * The second argument is ignored. A null id gives null, and so does an id with nothing stored,
     * through the null default passed to get.
     */
    public final synchronized ChatRoom getProduct(String productId, ChatRoom notUsed) {
        if (productId == null)
            return null;
        final TBase cached = productStore.get(productId, null);
        if (cached != null) {
            return (ChatRoom) cached;
        } else {
            return null;
        }
    }

    public final synchronized ArrayList getAllProducts() {
        ArrayList products = new ArrayList();
        // The store gives no meaningful order, so the list is sorted afterwards by
        // StickerProductComparator.
        Collection values = productStore.getAll().values();
        Iterator iterator = values.iterator();
        while (iterator.hasNext()) {
            products.add((ChatRoom) iterator.next());
        }
        // 오름차순(0, 1, 2, 3, 4...) 정렬
        Collections.sort(products, new StickerProductComparator());
        return products;
    }

    public final synchronized void clearAll() {
        productStore.clear();
        statusStore.clear();
    }

    public final synchronized void removeProduct(String productId) {
        productStore.remove(productId);
        this.getLock(productId).invalidate(productId);
        observers.invalidate(productId);
    }

    public final synchronized void updateProducts(SyncRequest result) {
        // cachedKeys starts as the ids stored before this sync. Each received id is removed from
        // it, so what remains are stored ids absent from the result. Example: stored {1,2,3} and
        // received {2,3,4} clear the flag on 2, 3 and 4 and mark 1 expired.
        Set cachedKeys = productStore.getAll().keySet();
        Set incomingKeys = new HashSet();

        Vector items = result.getItems();
        for (Iterator iterator = items.iterator(); iterator.hasNext();) {
            ChatRoom product = (ChatRoom) iterator.next();
            this.saveProduct(product);
            String strProductId = String.valueOf(product.getRoomId());
            cachedKeys.remove(strProductId);
            incomingKeys.add(strProductId);
        }
        Set existingKeys = incomingKeys;
        for (String key : (Set<String>) existingKeys) {
            this.clearExpired(key);
        }
        // products no longer returned by the server are flagged as expired
        if (!cachedKeys.isEmpty()) {
            existingKeys = cachedKeys;
            for (String key : (Set<String>) existingKeys) {
                this.markExpired(key);
            }
        }
    }

    private synchronized void clearExpired(String key) {
        // Example: product 12 uses the key "12_expired".
        statusStore.remove(key + "_expired");
    }

    private synchronized void markExpired(String key) {
        statusStore.put(key + "_expired", "true");
    }

    public final synchronized boolean isExpired(String key) {
        // Boolean.valueOf is true only for "true", ignoring case. An absent key reads as the
        // default "false".
        return Boolean.valueOf(statusStore.get(key + "_expired", "false"));
    }

    public final synchronized void markDownloaded(long productId) {
        // Downloading clears any expired flag and resets the local-removed flag, so a
        // re-downloaded product reads as current. markRemoved below leaves the expired flag as it
        // is.
        statusStore.remove(productId + "_expired");
        statusStore.put(productId + "_localRemoved", "false");
        statusStore.put(productId + "_downloaded", "true");
    }

    /** true/false */
    public final synchronized boolean isDownloaded(long productId) {
        return Boolean.valueOf(statusStore.get(productId + "_downloaded", "false"));
    }

    public final synchronized void markRemoved(long productId) {
        statusStore.put(productId + "_downloaded", "false");
        statusStore.put(productId + "_localRemoved", "true");
    }

    /** true/false */
    public final synchronized boolean isRemoved(long productId) {
        return Boolean.valueOf(statusStore.get(productId + "_localRemoved", "false"));
    }
}
