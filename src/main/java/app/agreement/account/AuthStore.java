/*
 * Keeps account credentials in a string store wrapped in encryption and caching layers, with one
 * shared instance built over PreferenceStore. Each accessor is synchronized on the instance and
 * reads or writes one fixed key.
 */
package app.agreement.account;

import app.cache.api.StringMapStore;
import app.job.holder.OriginWriteJobHolder;
import app.store.prefs.PreferenceStore;
import app.store.wrap.CachingStringStore;
import app.store.wrap.EncryptedStringStore;

public class AuthStore {
    public static AuthStore instance =
            new AuthStore(PreferenceStore.getInstance());

    public final StringMapStore store;

    public AuthStore(StringMapStore authStore) {
        // CachingStringStore sits outermost and the caller's authStore innermost, and the caching
        // layer is handed the origin write job manager.
        this.store = new CachingStringStore(
                new EncryptedStringStore(authStore),
                OriginWriteJobHolder.getOriginWriteJobManager());
    }

    public synchronized String getAuthorizedPhoneNumber(String defaultValue) {
        return this.store.get("authorizedPhoneNumber", defaultValue);
    }

    public synchronized String getAuthToken(String defaultValue) {
        return this.store.get("authToken", null);
    }

    public synchronized String getSecondaryAuthToken(String defaultValue) {
        return this.store.get("secondaryAuthToken", null);
    }

    public synchronized void setSecondaryAuthToken(String token) {
        this.store.put("secondaryAuthToken", token);
    }
}
