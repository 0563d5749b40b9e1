package app.cache.factory;

import app.provider.ContextProvider;
import app.provider.DefaultProvider;
import org.apache.thrift.TBase;
import app.rpc.result.Room;
import app.store.wrap.ValueCache;
import app.util.EventDispatcher;

import java.util.HashMap;

/**
 * Maintains a cache of [Room] values
 */
public class ResourceCache {
    public static ResourceCache instance;

    public EventDispatcher defaultEntry;
    public final ValueCache store;
    public final ContextProvider factory;

    public final HashMap<String, EventDispatcher> entries = new HashMap<>();

    public ResourceCache(ValueCache store, ContextProvider factory) {
        this.store = store;
        this.factory = factory;
        defaultEntry = ((DefaultProvider) factory).createContext();
    }

    /**
     * Gets the room with the provided id from cache.
     * @param id The id of the room to get
     * @param defaultValue Not used; null is returned when no room is cached
     * @return The cached room if found, or null otherwise
     */
    public synchronized Room get(String id, Room defaultValue) {
        TBase room = store.getOrDefault(id, null);
        if (room != null) {
            return (Room) room;
        }
        return null;
    }

    /**
     * Gets the dispatcher for the provided room id, creating a new one if none exists
     * @param id The id of the room for which to get a dispatcher
     * @return The dispatcher for [id] or a new one
     */
    public synchronized EventDispatcher entry(String id) {
        if (!entries.containsKey(id)) {
            entries.put(id, ((DefaultProvider) factory).createContext());
        }

        return entries.get(id);
    }

    /**
     * Adds or updates room information
     * @param value The room information to store/update
     */
    public synchronized void put(Room value) {
        String id = value.mid;
        store.set(id, value);
        entry(id).dispatch(id);
        defaultEntry.dispatch(id);
    }
}
