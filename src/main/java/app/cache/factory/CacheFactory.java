/*
 * Supplies ValueCache with a new, empty Room each time it needs an object to fill with stored
 * data.
 */
package app.cache.factory;

import org.apache.thrift.TBase;
import app.rpc.result.Room;
import app.store.wrap.ValueCache;

public final class CacheFactory implements ValueCache.ValueFactory {
    @Override
    public TBase create() {
        return new Room();
    }
}
