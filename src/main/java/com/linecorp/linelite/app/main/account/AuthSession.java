/*
 * Gives access to the stored account identity. The mid is resolved from AuthInfoKeeper once and
 * cached per instance, the token is read fresh on each call, and clearSession wipes both along
 * with the account-initialized flag.
 */
package com.linecorp.linelite.app.main.account;

import com.linecorp.linelite.app.main.LineTestSetting;
import com.linecorp.linelite.app.module.store.PreferenceStore;

public final class AuthSession {

    // ↓↓↓ Instance fields and constructor ↓↓↓

    public AuthSession() {
        super();
    }

    // ↓↓↓ Methods ↓↓↓

    private String cachedAuthMid;
    public final String getAuthMid() {
        // A null result from resolveAuthMid is not kept, so the lookup repeats on the next call.
        if (cachedAuthMid == null) {
            cachedAuthMid = AuthInfoKeeper.getInstance().resolveAuthMid();
        }
        return this.cachedAuthMid;
    }

    public static String getAuthToken() {
        // Reads the secondary token when the test setting asks for the profile mid.
        return LineTestSetting.getInstance().isUseProfileMid() ?
                AuthInfoKeeper.getInstance().getSecondaryAuthToken(null) :
                AuthInfoKeeper.getInstance().getAuthToken(null);
    }



    public final void clearSession() {
        this.cachedAuthMid = null;
        AuthInfoKeeper.getInstance().clear();
        PreferenceStore.getInstance().setAccountInitialized(false);
    }
}
