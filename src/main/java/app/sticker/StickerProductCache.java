/*
 * Caches sticker package products as ProductSimple values in a ValueCache over the STICKER_PRODUCT
 * store. It also keeps string status flags in a CachingStringStore over STICKER_PRODUCT_STATUS,
 * which is exposed as both statusCache and store. One lazily created instance serves several
 * lookups: a product by package id, all products sorted by displayOrder, a per-id event dispatcher
 * created on demand, and an enabled check. get, list and entry all synchronize on the instance.
 */
package app.sticker;

import com.linecorp.linelite.app.module.store.StoreManager;

import app.cache.api.KeyValueStore;
import app.cache.api.StringMapStore;
import app.core.AppRuntime;
import app.job.holder.LocalStoreBackgroundJobHolder;
import app.job.holder.OriginWriteJobHolder;
import app.provider.ContextProvider;
import app.provider.DefaultProvider;
import org.apache.thrift.TBase;
import jp.quatenex.talk.protocol.thriftv1.ProductSimple;
import app.store.wrap.CachingStringStore;
import app.store.wrap.Utf8StringStore;
import app.store.wrap.ValueCache;
import app.util.EventDispatcher;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;

public class StickerProductCache {
    /**
     * volatile is needed by the double-checked locking in getInstance. Without it, another thread
     * could see the reference before the constructor's writes.
     */
    public static volatile StickerProductCache instance;

    public EventDispatcher defaultInstance;
    public final StringMapStore statusCache;
    /** The package status flags (<id>_downloaded, <id>_localRemoved, ...): the same map as statusCache. */
    public final StringMapStore store;
    public final ValueCache productApi;
    public final ContextProvider provider;

    /**
     * One dispatcher per id, created lazily by entry. The plain HashMap is read and written only
     * inside the synchronized entry method.
     */
    public final HashMap<String, EventDispatcher> entries = new HashMap<>();

    public StickerProductCache() {
        // The factory gives the ValueCache an empty ProductSimple to fill each time it reads a
        // stored product.
        ValueCache.ValueFactory factory = new ValueCache.ValueFactory() {
            @Override
            public TBase create() {
                return new ProductSimple();
            }
        };

        KeyValueStore store =  StoreManager.getInstance()
                .getBinaryKeyValueStore(StoreManager.StoreType.STICKER_PRODUCT);

        ValueCache wrapStore =  new ValueCache(store,
                factory,
                LocalStoreBackgroundJobHolder.getLocalStoreBackgroundJobManager() );
        this.productApi = wrapStore;

        Utf8StringStore objectStore =  new Utf8StringStore
                (StoreManager.getInstance().getBinaryKeyValueStore(StoreManager.StoreType.STICKER_PRODUCT_STATUS));

        StringMapStore strStore =  new CachingStringStore(objectStore,
        OriginWriteJobHolder.getOriginWriteJobManager());

        this.statusCache = strStore;
        this.store = strStore;
        this.provider = DefaultProvider.INSTANCE;
        // The default dispatcher is created once per instance, apart from the per-id dispatchers.
        this.defaultInstance = ((DefaultProvider) this.provider).createContext();
    }

    public static StickerProductCache getInstance() {
        // The outer check skips locking once the instance exists. The inner check under the class
        // lock stops two racing threads from each building one.
        if (instance == null) {
            synchronized(StickerProductCache.class) {
                if (instance == null) {
                    instance = new StickerProductCache();
                }
            }
        }

        return instance;
    }

    /**
     * A null id or a cache miss returns defaultValue; for example, get("42", null) with nothing
     * cached returns null.
     */
    public synchronized ProductSimple get(String id, ProductSimple defaultValue) {
        ProductSimple product;
        if (id != null) {
            Object value = productApi.getOrDefault(id, null);
            if (value != null) {
                product = (ProductSimple) value;
            } else {
                product = defaultValue;
            }
        } else {
            product = defaultValue;
        }

        return product;
    }

    /**
     * Copies every cached product into a new list and sorts it by ascending displayOrder, so
     * orders 3, 1, 2 come back as 1, 2, 3. Collections.sort is stable, so products with equal
     * displayOrder keep the map's iteration order.
     */
    public synchronized ArrayList<ProductSimple> list() {
        ArrayList<ProductSimple> products = new ArrayList<>();
        Iterator iterator = this.productApi.getAll().values().iterator();
        while (iterator.hasNext()) {
            ProductSimple sp = (ProductSimple) iterator.next();
            products.add(sp);
        }
        Collections.sort(products, new Comparator<ProductSimple>() {
                    @Override
                    public int compare(ProductSimple first, ProductSimple second) {
                        return first.displayOrder - second.displayOrder;
                    }
                });

        return products;
    }

    /**
     * Repeated calls with the same id return the same dispatcher, which is created on the first
     * call.
     */
    public synchronized EventDispatcher entry(String id) {
        if (!this.entries.containsKey(id)) {
            entries.put(id, ((DefaultProvider) provider).createContext());
        }
        return entries.get(id);
    }

    /**
     * Returns true unless the account is verified and the cached product for the package has
     * validUntil equal to -1. An unverified account or an uncached package gives true.
     */
    public boolean isEnabled(long packageId) {
        boolean flag = true;
        if (AppRuntime.isAccountVerified())
        {
            ProductSimple sp = null;
            // get already takes this monitor. Java monitors are reentrant, so taking it here as
            // well does not block.
            synchronized(this) {
                sp = get(String.valueOf(packageId), null);
            }
            if ((sp != null) && (sp.validUntil == -1L)) {
                flag = false;
            }
        }
        return flag;
    }
}
