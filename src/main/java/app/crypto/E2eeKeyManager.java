/*
 * Holds the stores for end-to-end encryption keys: the user's own keys, public keys, group shared
 * keys and decrypted group keys. getInstance lazily builds one shared instance. It wraps three
 * binary key-value stores in ValueCache objects, whose factories supply the Thrift type each store
 * holds, and passes the decrypted-group-key store through unwrapped. Saving an own key also fires
 * keySyncer. Group shared keys are filed under an id built from a member id and the group key id.
 */
package app.crypto;

import com.linecorp.linelite.app.module.store.StoreManager;
import com.linecorp.linelite.app.module.store.StoreManager.StoreType;

import app.cache.api.KeyValueStore;
import app.job.holder.LocalStoreBackgroundJobHolder;
import app.provider.ContextProvider;
import app.provider.DefaultProvider;
import app.store.wrap.ValueCache;
import app.util.EventDispatcher;

import java.util.Locale;

import t.a.b.a.a.E2EEGroupSharedKey;
import app.rpc.result.E2EEKey;
import app.rpc.result.E2EEPublicKey;
import org.apache.thrift.TBase;

public class E2eeKeyManager {
    public static E2eeKeyManager instance;

    /**
     * MY
     */
    public ValueCache myKeyStore;

    public ValueCache publicKeyStore;

    public ValueCache groupKeyStore;

    public KeyValueStore decryptedGroupKeyStore;

    public EventDispatcher keySyncer;

    public static E2eeKeyManager getInstance() {
        // Both checks run inside the same class lock, so construction happens at most once and
        // every caller gets the same instance.
        synchronized (E2eeKeyManager.class) {
            if (instance == null) {
                synchronized (E2eeKeyManager.class) {
                    if (instance == null) {
                        // Each factory gives its ValueCache a fresh object of the Thrift type that
                        // store holds: E2EEKey, E2EEPublicKey or E2EEGroupSharedKey.
                        ValueCache.ValueFactory keyFactory = new ValueCache.ValueFactory() {
                            @Override
                            public TBase create() {
                                return new E2EEKey();
                            }
                        };
                        ValueCache.ValueFactory publicKeyFactory = new ValueCache.ValueFactory() {
                            @Override
                            public TBase create() {
                                return new E2EEPublicKey();
                            }
                        };
                        ValueCache.ValueFactory groupKeyFactory = new ValueCache.ValueFactory() {
                            @Override
                            public TBase create() {
                                return new E2EEGroupSharedKey();
                            }
                        };
                        ValueCache myKeyStore = new ValueCache(
                                StoreManager.getInstance().getBinaryKeyValueStore(StoreType.E2EE_MY_KEY),
                                keyFactory,
                                LocalStoreBackgroundJobHolder.getLocalStoreBackgroundJobManager());
                        ValueCache publicKeyStore = new ValueCache(
                                StoreManager.getInstance().getBinaryKeyValueStore(StoreType.E2EE_PUBLIC_KEY),
                                publicKeyFactory,
                                LocalStoreBackgroundJobHolder.getLocalStoreBackgroundJobManager());
                        // All three caches share the same local-store background job manager.
                        ValueCache groupKeyStore = new ValueCache(
                                StoreManager.getInstance().getBinaryKeyValueStore(StoreType.E2EE_GROUP_KEY),
                                groupKeyFactory,
                                LocalStoreBackgroundJobHolder.getLocalStoreBackgroundJobManager());
                        KeyValueStore decryptedGroupeKeyStore = StoreManager.getInstance().getBinaryKeyValueStore(StoreType.E2EE_DECRYPTED_GROUP_KEY);
                        instance = new E2eeKeyManager(
                                myKeyStore,
                                publicKeyStore,
                                groupKeyStore,
                                decryptedGroupeKeyStore,
                                DefaultProvider.INSTANCE);
                    }
                }
            }
            return instance;
        }
    }


    public E2eeKeyManager(
            ValueCache myKeyStore,
            ValueCache publicKeyStore,
            ValueCache groupKeyStore,
            KeyValueStore decryptedGroupeKeyStore,
            ContextProvider provider) {
        this.myKeyStore = myKeyStore;
        this.publicKeyStore = publicKeyStore;
        this.groupKeyStore = groupKeyStore;
        this.decryptedGroupKeyStore = decryptedGroupeKeyStore;
        // provider must be a DefaultProvider; any other ContextProvider makes this cast throw
        // ClassCastException.
        this.keySyncer = ((DefaultProvider) provider).createContext();
    }

    public final String buildKeyId(String keyType, Integer keyId) {
        // Locale.ENGLISH keeps the number in ASCII digits. For example, ("u1", 5) gives "u1_5",
        // and a null keyId prints as "null".
        return String.format(Locale.ENGLISH, "%s_%d", keyType, keyId);
    }

    public void saveMyKey(E2EEKey myKey) {
        // The key is stored under its id as a decimal string, so keyId 7 goes under "7" and a
        // later key with the same id replaces it. keySyncer is dispatched only after the write.
        myKeyStore.set(String.valueOf(myKey.keyId), myKey);
        keySyncer.dispatch(null);
    }

    public void savePublicKey(String mid, E2EEGroupSharedKey publicKey) {
        String keyId = buildKeyId(mid, publicKey.groupKeyId);
        // Written to groupKeyStore under buildKeyId(mid, groupKeyId), so one mid holds one entry
        // per group key id, and saving the same pair again overwrites it.
        groupKeyStore.set(keyId, publicKey);
    }
}
