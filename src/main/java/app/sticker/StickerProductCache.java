package app.sticker;

import com.linecorp.linelite.app.module.store.StoreManager;

import app.cache.api.KeyValueStore;
import app.cache.api.StringMapStore;
import app.core.AppRuntime;
import app.job.holder.LocalStoreBackgroundJobHolder;
import app.job.holder.OriginWriteJobHolder;
import app.provider.ContextProvider;
import app.provider.DefaultProvider;
import app.rpc.core.ThriftStruct;
import app.rpc.result.StickerProduct;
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
    public static StickerProductCache instance;

    public EventDispatcher defaultInstance;
    public final StringMapStore statusCache;
    public final ValueCache productApi;
    public final ContextProvider provider;

    public final HashMap<String, EventDispatcher> entries = new HashMap<>();

    public StickerProductCache() {
        ValueCache.ValueFactory factory = new ValueCache.ValueFactory() {
            @Override
            public ThriftStruct create() {
                return new StickerProduct();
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
        this.provider = DefaultProvider.INSTANCE;
        this.defaultInstance = ((DefaultProvider) this.provider).createContext();
    }

    public static StickerProductCache getInstance() {
        if (instance == null) {
            synchronized(StickerProductCache.class) {
                if (instance == null) {
                    instance = new StickerProductCache();
                }
            }
        }

        return instance;
    }

    public synchronized StickerProduct get(String id, StickerProduct defaultValue) {
        StickerProduct product;
        if (id != null) {
            Object value = productApi.getOrDefault(id, null);
            if (value != null) {
                product = (StickerProduct) value;
            } else {
                product = defaultValue;
            }
        } else {
            product = defaultValue;
        }

        return product;
    }

    public synchronized ArrayList<StickerProduct> list() {
        ArrayList<StickerProduct> products = new ArrayList<>();
        Iterator iterator = this.productApi.getAll().values().iterator();
        while (iterator.hasNext()) {
            StickerProduct sp = (StickerProduct) iterator.next();
            products.add(sp);
        }
        Collections.sort(products, new Comparator<StickerProduct>() {
                    @Override
                    public int compare(StickerProduct first, StickerProduct second) {
                        return first.sortOrder - second.sortOrder;
                    }
                });

        return products;
    }

    public synchronized EventDispatcher entry(String id) {
        if (!this.entries.containsKey(id)) {
            entries.put(id, ((DefaultProvider) provider).createContext());
        }
        return entries.get(id);
    }

    public boolean isEnabled(long packageId) {
        boolean flag = true;
        if (AppRuntime.isAccountVerified())
        {
            StickerProduct sp = null;
            synchronized(this) {
                sp = get(String.valueOf(packageId), null);
            }
            if ((sp != null) && (sp.status == -1L)) {
                flag = false;
            }
        }
        return flag;
    }
}
