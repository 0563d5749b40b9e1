/*
 * Contract for a source of session auth data: the session id, tokens, keys, phone number, device
 * id, and protocol objects for profile, settings and login.
 */
package com.linecorp.linelite.app.main.account

import jp.quatenex.talk.protocol.thriftv1.AuthServiceClient
import jp.quatenex.talk.protocol.thriftv1.SendRequest
import jp.quatenex.talk.protocol.thriftv1.TalkServiceClient2

interface AuthInfoProvider {

    fun getSessionId(): String

    /**
     * The session id is the only value this contract lets callers write.
     */
    fun setSessionId(sessionId: String)

    fun getRefreshToken(): String

    fun getAuthKey(): String

    fun getSecondaryAuthKey(): String

    fun getPhoneNumber(): String

    fun getDeviceId(): String

    fun getProfile(): SendRequest

    fun getSettings(): TalkServiceClient2

    fun getLoginInfo(): AuthServiceClient
}
