/*
 * Wraps the persistent store of encrypted ChatMessages, keyed by server id, in one lazily created
 * shared instance. It supports lookup and a bulk purge.
 */
package app.crypto;

import com.linecorp.linelite.app.module.base.log.LOG;
import com.linecorp.linelite.app.module.store.StoreManager;
import com.linecorp.linelite.app.module.store.StoreManager.StoreType;

import app.job.holder.LocalStoreBackgroundJobHolder;
import app.rpc.result.ChatMessage;
import app.store.wrap.ValueCache;
import org.apache.thrift.TBase;

public class E2eeMessageDao {

	public static E2eeMessageDao instance;

	public ValueCache store;

	public static E2eeMessageDao getInstance() {
		synchronized (E2eeMessageDao.class) {
			if (instance == null) {
				synchronized (E2eeMessageDao.class) {
					// The factory lets the cache rebuild each stored value as a ChatMessage.
					if (instance == null) {
						ValueCache.ValueFactory factory = new ValueCache.ValueFactory() {
							@Override
							public TBase create() {
								return new ChatMessage();
							}
						};
						ValueCache cache = new ValueCache(
								StoreManager.getInstance().getBinaryKeyValueStore(StoreType.E2EE_ENCRYPTED_MESSAGE),
								factory,
								LocalStoreBackgroundJobHolder.getLocalStoreBackgroundJobManager());
						instance = new E2eeMessageDao(cache);
					}
				}
			}
			return instance;
		}
	}

	public E2eeMessageDao(ValueCache store) {
		this.store = store;
	}

	public ChatMessage getDecryptedMessage(String serverId) {
		// Returns null when nothing is stored under serverId.
		return (ChatMessage) store.getOrDefault(serverId, null);
	}

	public void removeAllDecryptedMessages() {
		for (String key : store.getAll().keySet()) {
			// Keys starting with "L" survive the purge; every other key is logged and removed.
			if(key.startsWith("L")) {
				continue;
			}
			LOG.log(LOG.LEVEL.DEBUG, "E2EEMessageDao.removeAllDecryptedMessages() REMOVE id=" + key);
			store.remove(key);
		}
	}

}
