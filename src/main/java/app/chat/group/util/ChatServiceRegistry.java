/*
 * A process-wide registry of stored group chats keyed by chatMid. It is backed by a ValueCache
 * over the CHAT binary key-value store, which yields Chat values. Besides storage, it hands out
 * EventDispatchers: one default dispatcher for all chats and one per chatMid, each created lazily
 * by the ContextProvider. Saving or removing a chat writes the store first and then dispatches the
 * chatMid on both dispatchers, so listeners see the new state.
 */
package app.chat.group.util;

import com.linecorp.linelite.app.module.store.StoreManager;

import app.cache.api.KeyValueStore;
import app.job.holder.LocalStoreBackgroundJobHolder;
import app.provider.ContextProvider;
import app.provider.DefaultProvider;
import app.rpc.result.Chat;
import app.store.wrap.ValueCache;
import app.util.EventDispatcher;

import java.util.Hashtable;
import org.apache.thrift.TBase;

public class ChatServiceRegistry {
	/**
	 * The single shared registry, built on the first getInstance call.
	 */
	public static ChatServiceRegistry instance = null;

	/**
	 * Holds one dispatcher per chatMid, created on first request. removeMessage does not drop it.
	 */
	public final Hashtable<String, EventDispatcher> services = new Hashtable<>();

	public final ValueCache store;

	public EventDispatcher defaultService;

	public final ContextProvider factory;

	public ChatServiceRegistry(ValueCache store, ContextProvider factory) {
		this.store = store;
		this.factory = factory;
	}

	public synchronized static  ChatServiceRegistry getInstance() {
		if (instance == null) {
            // The ValueCache takes a new Chat from this factory whenever it needs a value
            // instance.
            ValueCache.ValueFactory valueFactory = new ValueCache.ValueFactory() {
                @Override
                public TBase create() {
                    return new Chat();
                }
            };
            KeyValueStore cache = StoreManager.getInstance().getBinaryKeyValueStore(StoreManager.StoreType.CHAT);
			ValueCache valueCache = new ValueCache(cache, valueFactory, LocalStoreBackgroundJobHolder.getLocalStoreBackgroundJobManager());
			instance = new ChatServiceRegistry(valueCache, DefaultProvider.INSTANCE);
		}
		return instance;
	}

	// 채팅 추가/변경시 발행(전통적인 Observer 패턴)
	public synchronized EventDispatcher getDefaultService() {
		if (this.defaultService == null) {
			this.defaultService = this.factory.createContext();
		}
		return this.defaultService;
	}

	// chatMid 별 발행
	public synchronized EventDispatcher getService(String chatMid) {
		// Lookup and insertion both run under the registry lock, so a chatMid never gets two
		// dispatchers.
		if (!services.containsKey(chatMid)) {
			services.put(chatMid, this.factory.createContext());
		}
		return services.get(chatMid);
	}

	/** The stored group chat, or null when none is stored under this chatMid. */
	public Chat get(String chatMid) {
		return (Chat) store.getOrDefault(chatMid, null);
	}

	/** Same as saveMessage: store the chat, then notify both dispatchers. */
	public void save(Chat chat) {
		saveMessage(chat);
	}

	/** The dispatcher that fires when this one chat is saved or removed. */
	public EventDispatcher getUpdateEventManager(String chatMid) {
		return getService(chatMid);
	}

	/**
	 * The store is written before dispatching, so a listener that reads this chatMid gets the
	 * saved chat.
	 */
	public synchronized void saveMessage(Chat chat) {
		final String chatMid = chat.chatMid;
		store.set(chatMid, chat);
		this.getDefaultService().dispatch(chatMid);
		this.getService(chatMid).dispatch(chatMid);
	}

	/**
	 * Unlike saveMessage, this runs without the registry lock. It also creates a per-chat
	 * dispatcher if none existed yet.
	 */
	public void removeMessage(String chatMid) {
		store.remove(chatMid);
		this.getDefaultService().dispatch(chatMid);
		this.getService(chatMid).dispatch(chatMid);
	}



}
