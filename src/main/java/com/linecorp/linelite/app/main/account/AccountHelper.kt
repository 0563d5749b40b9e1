package com.linecorp.linelite.app.main.account

import com.linecorp.linelite.app.main.contact.MyProfileCache
import com.linecorp.linelite.app.main.settings.DevSetting
import com.linecorp.linelite.app.module.store.PreferenceStore

object AccountHelper {
    @JvmStatic
    fun getAuthInfo(): String? = AuthInfoKeeper.getInstance().getAuthMid()

    @JvmStatic
    fun getActiveAuthToken(): String? = if (DevSetting.ENABLE_SECONDARY_MODE.getValue()) {
        AuthInfoKeeper.getInstance().getSecondaryAuthToken()
    } else {
        AuthInfoKeeper.getInstance().getAuthToken()
    }

    @JvmStatic
    fun getMyMid(): String? {
        return MyProfileCache.getInstance().getMid() ?: PreferenceStore.getInstance().getStartVerificationCountryCode()
    }

    @JvmStatic
    fun clearAuthInfo() {
        // Stored credentials are cleared first, and then the account is marked as not initialized.
        AuthInfoKeeper.getInstance().clearAuthInfo()
        PreferenceStore.getInstance().setAccountInitialized(false)
    }
}
