package app.agreement.account

import app.chat.api.getClockSkew
import app.chat.contact.ProfileCache
import com.linecorp.linelite.app.module.crypto.Base64Codec
import app.core.AppRuntime
import app.prefs.PrefKeys
import com.linecorp.linelite.app.module.base.log.LOG
import java.nio.charset.Charset
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * Resolves the mid and auth token for the primary or secondary login, caching the mode and the
 * signed token.
 */
class LineAccountInfo {
    private var secondaryMode: Boolean? = null
    private var cachedSignedToken: String? = null
    val displayNameOrCountryCode: String
        get() {
            val profile = ProfileCache.getInstance()
            val displayName = profile.getDisplayName()
            // Falls back to the country code saved at verification when there is no display name.
            return displayName ?: PrefKeys.startVerificationCountryCode.value
        }

    fun clearAuthInfo() {
        // Cached mode and signed token are reset with the stored tokens, so the next reads
        // recompute both.
        this.secondaryMode = null
        this.cachedSignedToken = null
        val keeper = AuthStore.instance
        // Removal runs under the keeper's lock, the same lock getAuthMid holds.
        synchronized(keeper) {
            keeper.store.remove("authToken")
            keeper.store.remove("secondaryAuthToken")
            keeper.store.remove("authorizedPhoneNumber")
            keeper.store.remove("authISOCode")
        }
        PrefKeys.accountInitialized.set(false)
    }

    fun getAuthMid(): String? {
        var ret: String?
        val keeper = AuthStore.instance
        synchronized(keeper) {
            // Verified accounts take the mid from the profile; otherwise it is the auth token up
            // to its first colon, e.g. abc:xyz gives abc.
            if (AppRuntime.isAccountVerified()) {
                val profile = ProfileCache.getInstance().getProfile(null)
                if (profile != null) {
                    ret = profile.mid
                    return@synchronized
                }

                LOG.log(LOG.LEVEL.WARN, "AuthInfoKeeper.getAuthMid() profile is null")
            } else {
                val mid = keeper.getAuthToken(null)
                if (mid != null) {
                    var indexColon = mid.indexOf(':')
                    ret = if (indexColon != -1) mid.substring(0, indexColon) else mid
                    return@synchronized
                }

                LOG.log(LOG.LEVEL.WARN, "AuthInfoKeeper.getAuthMid() mid is null")
            }

            // Reached only when the chosen source gave null; the early exits skip it.
            ret = null
        }

        return ret
    }

    /** The account's mid, as getAuthMid() gives it. */
    val mid: String?
        get() = getAuthMid()

    /** The user id of the account, which is its mid. */
    fun getUserId(): String? = getAuthMid()

    /** Whether a primary or secondary auth token is stored and the account's setup has finished. */
    fun hasAuthInfo(): Boolean {
        return isReady()
    }

    /** Logged in means a token is stored and setup has finished, the same as hasAuthInfo(). */
    fun isLoggedIn(): Boolean {
        return hasAuthInfo()
    }

    fun getAuthToken(): String? {
        return if (isSecondaryMode()) AuthStore.instance.getSecondaryAuthToken(null) else AuthStore.instance.getAuthToken(
            null
        )
    }

    // Signs the primary auth token as a YWT with HMAC-SHA1 and caches the result
    fun getAccessToken(): String? {
        var authToken = getAuthToken()
        if (authToken != null) {
            // A secondary token is returned as stored, without signing.
            if (!isSecondaryMode()) {
                if (this.cachedSignedToken == null) {
                    var issuedTo = ""
                    var seed = ""
                    var indexColon = authToken.indexOf(':')
                    // The token is issuedTo:seed split at the first colon; without a colon both
                    // stay empty.
                    if (indexColon != -1) {
                        issuedTo = authToken.substring(0, indexColon)
                        seed = authToken.substring(indexColon + 1)
                    }

                    val secs = getClockSkew()

                    try {
                        val headerStr = "type: YWT\nalg: HMAC_SHA1\n"
                        var payload = "issuedTo: " + issuedTo + "\n" + "iat: " + secs + "\n"
                        // Message is base64(payload) + "." + base64(header), payload first; the
                        // signature becomes a third dot-separated part.
                        var msg = Base64Codec.encodeToString(payload.toByteArray(Charset.forName("UTF-8"))) + "." + Base64Codec.encodeToString(headerStr.toByteArray(Charset.forName("UTF-8")))
                        val msgBytes = msg.toByteArray(Charsets.UTF_8)
                        // The part after the colon is base64-decoded to form the HMAC key.
                        val key = Base64Codec.decode(seed)
                        val mac = Mac.getInstance("HmacSHA1")
                        val keySpec = SecretKeySpec(key, "HmacSHA1")
                        mac.init(keySpec)
                        mac.update(msgBytes, 0, msgBytes.size)
                        // HMAC-SHA1 output is 20 bytes, so this buffer fits exactly.
                        var signature = ByteArray(20)
                        mac.doFinal(signature, 0)
                        msg += "." + Base64Codec.encodeToString(signature)
                        // Kept until clearAuthInfo, so iat stays at the value from the first
                        // signing.
                        this.cachedSignedToken = issuedTo + ":" + msg
                    } catch (exception: java.lang.Exception) {
                        LOG.logFullException(exception, "")
                        // Any failure is logged and rethrown unchecked, keeping only the exception
                        // text.
                        throw java.lang.RuntimeException(exception.toString())
                    }

                }

                authToken = this.cachedSignedToken
            }

            return authToken
        } else {
            return null
        }
    }


    /**
     * Whether LEGY requests share one long-lived stream (SignOn frames) instead of one POST each.
     * Nothing in the app turns the stream on, so requests are posted one by one and operations
     * are fetched from /P5.
     */
    fun isLegyStreamEnabled(): Boolean {
        return false
    }

    /** The country (ISO code) of the phone number the account was verified with; empty if none. */
    fun getRegion(): String {
        return AuthStore.instance.store.get("authISOCode", "") ?: ""
    }

    fun isInitialized(): Boolean {
        return PrefKeys.accountInitialized.value
    }

    /** An account with a token whose setup has finished: messages can be sent. */
    fun isReady(): Boolean {
        return getAuthToken() != null && isInitialized()
    }

    fun isSecondaryMode(): Boolean {
        // Derived once from stored tokens, primary first when both exist; with neither it stays
        // null and is retried on the next call.
        if (this.secondaryMode == null) {
            if (AuthStore.instance.getAuthToken(null) != null) {
                this.secondaryMode = false
            } else if (AuthStore.instance.getSecondaryAuthToken(null) != null) {
                this.secondaryMode = true
            }
        }

        return this.secondaryMode ?: false
    }

    fun setSecondaryMode(secondaryMode: Boolean) {
        if (this.secondaryMode != secondaryMode) {
            LOG.log(LOG.LEVEL.DEBUG, "XXX LineAccountInfo.setSecondaryMode() " + this.secondaryMode + " -> " + secondaryMode)
        }

        // Overrides whatever was derived from the stored tokens.
        this.secondaryMode = secondaryMode
    }

    /** What the own profile picture is keyed by: the account's mid. */
    fun getProfileMetadata(): String? = mid
}
