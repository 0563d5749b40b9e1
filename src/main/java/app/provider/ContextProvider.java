package app.provider;

import app.util.EventDispatcher;

/**
 * Creates the event dispatchers the chat and group registries hand out.
 */
public interface ContextProvider {
    /** A new event dispatcher for one chat or group; DefaultProvider keys them all with DefaultKey. */
    EventDispatcher createContext();
}
