/*
 * Singleton provider whose dispatchers all use the shared DefaultKey, which runs tasks on the
 * calling thread.
 */
package app.provider;

import app.util.EventDispatcher;

public class DefaultProvider implements ContextProvider {

	public static DefaultProvider INSTANCE = new DefaultProvider();

	public EventDispatcher createContext() {
		return new EventDispatcher(DefaultKey.INSTANCE);
	}

}
