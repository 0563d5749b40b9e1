/*
 * Supplies the stored auth token and a signed form of it for requests. getToken picks the
 * secondary or primary token from AuthStore according to developer flags. getSignedToken returns
 * that token unchanged in either flag mode and otherwise splits it into issuer and key, then signs
 * the issuer and the current server time with HMAC-SHA1. The country code falls back from the
 * account region to the one saved when verification started.
 */
package com.linecorp.linelite.app.main.account

import app.chat.api.getServerTime
import app.agreement.account.AuthStore
import app.core.AppRuntime
import com.linecorp.linelite.app.main.settings.DevFlags
import com.linecorp.linelite.app.module.base.log.LOG
import com.linecorp.linelite.app.module.crypto.Base64Codec
import com.linecorp.linelite.app.module.crypto.RequestSigner
import com.linecorp.linelite.app.module.store.PreferenceStore
import java.nio.charset.Charset

object AuthTokenProvider {

    @JvmStatic
    fun hasToken(): Boolean {
        // True whenever the flag-selected token is present, so it follows the same mode switch as
        // getToken.
        return getToken() != null
    }

    @JvmStatic
    fun getAuthInfoToken(): String {
        // The value is force-unwrapped, so an account without an auth mid throws
        // NullPointerException here.
        return AppRuntime.lineAccountInfo.getAuthMid()!!
    }

    @JvmStatic
    fun getToken(): String? {
        // Either developer flag selects the secondary token, and the primary token is read only
        // when both flags are off.
        if (DevFlags.fakeWin10Mode.get()) {
            return AuthStore.instance.getSecondaryAuthToken(null)
        } else if (DevFlags.secondaryMode.get()) {
            return AuthStore.instance.getSecondaryAuthToken(null)
        }

        return AuthStore.instance.getAuthToken(null)
    }

    @JvmStatic
    fun getCountryCode(): String? {
        // An empty region becomes null so that the stored verification country code is used
        // instead, while a region such as JP is returned as is.
        var countryCode: String? = AppRuntime.lineAccountInfo.getRegion().ifEmpty { null }
        if (countryCode == null) {
            countryCode = PreferenceStore.getInstance().startVerificationCountryCode
        }
        return countryCode
    }

    fun getSignedToken(): String? {
        val token = getToken()
        if (token != null) {
            if (DevFlags.fakeWin10Mode.get()) {
                return token
            } else if (DevFlags.secondaryMode.get()) {
                return token
            }

            // The stored token has the form "issuedTo:base64Key"
            val colonIndex = token.indexOf(':')
            var issuedTo = ""
            var privateKeyBegin64 = ""
            if (colonIndex != -1) {
                issuedTo = token.substring(0, colonIndex)
                privateKeyBegin64 = token.substring(colonIndex + 1)
            }

            // For example, the token abc:KEY gives issuedTo abc and the key KEY, and the result is
            // abc followed by a colon and the three-part signed string. If there is no colon, both
            // parts stay empty and signing still runs.
            val sign = createSignature(issuedTo, getServerTime(), privateKeyBegin64)
            return issuedTo + ":" + sign
        }
        return null
    }

    private fun createSignature(issuedTo: String, iat: Long, privateKeyBegin64: String): String {
        try {

            val tokenData = "issuedTo: " + issuedTo + "\n" +
                    "iat: " + iat + "\n"

            val exp64 = "type: YWT\nalg: HMAC_SHA1\n"

            val privateKey = Base64Codec.decode(privateKeyBegin64)
            val tokenBegin = Base64Codec.encodeToString(tokenData.toByteArray(Charset.forName("UTF-8")))
            val token64 = tokenBegin + "." + Base64Codec.encodeToString(exp64.toByteArray(Charset.forName("UTF-8")))

            RequestSigner.getInstance()
            // The HMAC covers the two Base64 segments joined by a dot, encoded in the platform
            // default charset, and its Base64 digest becomes the third segment.
            val sign = RequestSigner.hmacSha1(privateKey, token64.toByteArray())
            val signed = Base64Codec.encodeToString(sign)

            return token64 + "." + signed
        } catch (e: Exception) {
            LOG.error(e)
            // Any decoding or signing failure is logged and rethrown as an unchecked
            // RuntimeException to the caller of getSignedToken.
            throw RuntimeException(e.toString())
        }
    }

}
