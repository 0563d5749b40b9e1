/*
 * Static helpers for the signed-in account. getActiveAuthToken returns the secondary token only
 * while the dev ENABLE_SECONDARY_MODE toggle is on. getMyMid returns the cached profile's mid, or
 * a value from PreferenceStore when there is no profile.
 */
package com.linecorp.linelite.app.main.account

import app.agreement.account.AuthStore
import app.chat.contact.ProfileCache
import app.core.AppRuntime
import com.linecorp.linelite.app.main.settings.DevSetting
import com.linecorp.linelite.app.module.store.PreferenceStore

object AccountHelper {
    @JvmStatic
    fun getAuthInfo(): String? = AppRuntime.lineAccountInfo.getAuthMid()

    @JvmStatic
    fun getActiveAuthToken(): String? = if (DevSetting.ENABLE_SECONDARY_MODE.getValue()) {
        AuthStore.instance.getSecondaryAuthToken(null)
    } else {
        AuthStore.instance.getAuthToken(null)
    }

    @JvmStatic
    fun getMyMid(): String? {
        return ProfileCache.getInstance().getProfile(null)?.mid ?: PreferenceStore.getInstance().getStartVerificationCountryCode()
    }

    /**
     * Clears the runtime auth info first, then marks the account as not initialized in
     * preferences.
     */
    @JvmStatic
    fun clearAuthInfo() {
        AppRuntime.lineAccountInfo.clearAuthInfo()
        PreferenceStore.getInstance().setAccountInitialized(false)
    }
}
