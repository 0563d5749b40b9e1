/*
 * Keeps the account's auth token, secondary auth token, authorized phone number and ISO code in a
 * string store layered over the preference store it is given. Every accessor is synchronized on
 * the single instance, so a save or clear of several keys is not interleaved with reads.
 * getAuthMid works out the account mid in one of two ways: in secondary mode it takes it from the
 * loaded profile, and otherwise it takes the part of the auth token before the first colon.
 * clearAuthInfo removes the same four keys that the two save methods write.
 */
package com.linecorp.linelite.app.main.account;

import app.core.AppRuntime;
import com.linecorp.linelite.app.main.contact.ProfileManager;
import app.job.holder.OriginWriteJobHolder;
import com.linecorp.linelite.app.module.base.log.LOG;
import app.store.prefs.PreferenceStore;
import app.cache.api.StringMapStore;
import app.store.wrap.CachingStringStore;
import app.store.wrap.EncryptedStringStore;

import app.rpc.result.Profile;

public final class AuthInfoKeeper
{
    private static AuthInfoKeeper instance =
            new AuthInfoKeeper(PreferenceStore.getInstance());

    public static AuthInfoKeeper getInstance()
    {
        return instance;
    }

    private final StringMapStore store;

    private AuthInfoKeeper(StringMapStore store)
    {
        // Reads and writes pass through the caching layer first and then the encrypting store,
        // which sits on the store passed in; the origin write job manager is handed to the caching
        // layer.
        this.store = new CachingStringStore(new EncryptedStringStore(store), OriginWriteJobHolder.getOriginWriteJobManager());
    }

    final synchronized String getAuthToken()
    {
        return this.store.get("authToken", null);
    }

    public final synchronized String getSecondaryAuthToken()
    {
        return store.get("secondaryAuthToken", null);
    }

    /**
     * The caller's default is returned when no phone number has been saved yet.
     */
    public final synchronized String getAuthorizedPhoneNumber(final String defaultPhoneNumber)
    {
        return this.store.get("authorizedPhoneNumber", defaultPhoneNumber);
    }

    /**
     * Returns null in two cases: secondary mode with no stored profile, or primary mode with no
     * saved token.
     */
    final synchronized String getAuthMid()
    {
        if (AppRuntime.getLineAccountInfo().isSecondaryMode())
        {
            Profile profile = ProfileManager.getInstance().loadProfile();
            if (profile == null)
            {
                LOG.d("AuthInfoKeeper.getAuthMid() profile is null");
                return null;
            }

            return profile.mid;
        }

        String authToken = getAuthToken();
        if (authToken == null)
        {
            LOG.d("AuthInfoKeeper.getAuthMid() mid is null");
            return null;
        }

        // The token must contain a colon, because with no colon pos is -1 and substring throws;
        // for example "abc:xyz" yields "abc".
        int pos = authToken.indexOf(':');
        String mid = authToken.substring(0, pos);

        return mid;
    }

    public final synchronized void saveAuthInfo(final String token, final String phoneNumber, final String defaultCountryCodeISO)
    {
        this.store.put("authToken", token);
        this.store.put("authorizedPhoneNumber", phoneNumber);
        this.store.put("authISOCode", defaultCountryCodeISO);
    }

    public final synchronized void saveSecondaryAuthToken(String secondaryToken)
    {
        store.put("secondaryAuthToken", secondaryToken);
    }

    public final synchronized void clearAuthInfo()
    {
        this.store.remove("authToken");
        this.store.remove("secondaryAuthToken");
        this.store.remove("authorizedPhoneNumber");
        this.store.remove("authISOCode");
    }
}
