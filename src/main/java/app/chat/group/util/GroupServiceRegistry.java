/*
 * A deprecated singleton that only holds a ValueCache over the GROUP binary key-value store, whose
 * values are Group objects. Unlike the chat registry, it has no dispatchers or helper methods.
 * Callers read and write through the public store field after getInstance builds it lazily.
 */
package app.chat.group.util;

import com.linecorp.linelite.app.module.store.StoreManager;

import app.job.holder.LocalStoreBackgroundJobHolder;
import app.store.wrap.ValueCache;
import app.cache.api.KeyValueStore;

import app.rpc.result.Group;
import org.apache.thrift.TBase;

@Deprecated
public class GroupServiceRegistry {

    public static GroupServiceRegistry instance = null;

    public final ValueCache store;

    public GroupServiceRegistry(ValueCache store) {
        this.store = store;
    }

    /**
     * As a synchronized static method it locks on the class, so concurrent first calls still build
     * only one instance.
     */
    public synchronized static GroupServiceRegistry getInstance() {
        if (instance == null) {
            ValueCache.ValueFactory valueFactory = new ValueCache.ValueFactory() {
                @Override
                public TBase create() {
                    return new Group();
                }
            };
            KeyValueStore cache = StoreManager.getInstance().getBinaryKeyValueStore(StoreManager.StoreType.GROUP);
            ValueCache valueCache = new ValueCache(cache, valueFactory, LocalStoreBackgroundJobHolder.getLocalStoreBackgroundJobManager());
            instance = new GroupServiceRegistry(valueCache);
        }
        return instance;
    }


}
