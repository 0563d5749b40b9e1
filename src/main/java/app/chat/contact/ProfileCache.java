/*
 * Keeps this account's Profile under the single key "data" in a ValueCache over an encrypted
 * binary store. A factory supplies empty Profile objects for decoding, and writes run on the local
 * store background job manager. The synchronized methods lock the ProfileCache object itself, the
 * same monitor ProfileRepository holds while it compares and replaces the profile.
 * ProfileRepository announces a changed profile's mid on handler.
 */
package app.chat.contact;

import app.job.holder.LocalStoreBackgroundJobHolder;
import app.provider.ContextProvider;
import app.provider.DefaultProvider;
import app.store.wrap.EncryptedBinaryStore;
import app.store.wrap.ValueCache;
import app.util.EventDispatcher;
import com.linecorp.linelite.app.module.store.StoreManager;
import app.rpc.result.Profile;
import org.apache.thrift.TBase;

public class ProfileCache {
    public static volatile ProfileCache instance;
    public ValueCache store;
    public EventDispatcher handler;

    public ProfileCache(ValueCache store, ContextProvider contextProvider) {
        this.store = store;
        this.handler = ((DefaultProvider) contextProvider).createContext();
    }

    /**
     * Created at most once: the null check repeats inside the class lock, so racing callers share
     * one instance.
     */
    public static ProfileCache getInstance() {
        ProfileCache profileCache;
        synchronized (ProfileCache.class) {
            if (instance == null) {
                synchronized (ProfileCache.class) {
                    if (instance == null) {
                        instance = new ProfileCache(new ValueCache(new EncryptedBinaryStore(StoreManager.getInstance().getBinaryKeyValueStore(StoreManager.StoreType.MY_PROFILE)), new ValueCache.ValueFactory() {
                            @Override
                            public TBase create() {
                                return new Profile();
                            }
                        }, LocalStoreBackgroundJobHolder.getLocalStoreBackgroundJobManager()), DefaultProvider.INSTANCE);
                    }
                }
            }
            profileCache = instance;
        }
        return profileCache;
    }

    public synchronized Profile getProfile(Profile defaultProfile) {
        return (Profile) this.store.getOrDefault("data", null);
    }

    public String getDisplayName() {
        // Null when nothing is cached yet; otherwise it is the stored profile's displayName.
        Profile profile = getProfile(null);
        return profile != null ? profile.displayName : null;
    }

    public synchronized void clear() {
        this.store.clear();
    }
}
