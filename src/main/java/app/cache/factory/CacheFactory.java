package app.cache.factory;

import app.rpc.core.ThriftStruct;
import app.rpc.result.Room;
import app.store.wrap.ValueCache;

public final class CacheFactory implements ValueCache.ValueFactory {
    @Override
    public ThriftStruct create() {
        return new Room();
    }
}
