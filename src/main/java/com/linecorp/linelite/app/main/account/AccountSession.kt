/*
 * Declares what an account session exposes: a readable and settable auth token, a refresh token,
 * user and device identity, region, and profile, settings and info objects typed as the
 * thrift-generated device info and service client classes.
 */
package com.linecorp.linelite.app.main.account

import jp.quatenex.talk.protocol.thriftv1.AuthServiceClient
import jp.quatenex.talk.protocol.thriftv1.DeviceInfo
import jp.quatenex.talk.protocol.thriftv1.TalkServiceClient

interface AccountSession {

    fun getAuthToken(): String?
    fun setAuthToken(authToken: String?)
    fun getRefreshToken(): String

    fun getUserMid(): String
    fun getDeviceId(): String?
    fun getDeviceName(): String
    fun getRegion(): String

    fun getAccountProfile(): DeviceInfo
    fun getAccountSettings(): TalkServiceClient
    fun getAccountInfo(): AuthServiceClient
}
