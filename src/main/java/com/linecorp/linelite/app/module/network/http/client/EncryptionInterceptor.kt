/*
 * An OkHttp interceptor that encrypts requests marked for "enc" servers and passes every response
 * through decryptResponse. One AES key per interceptor is created lazily. The first encrypted
 * request after the key is made is told that the key is new.
 */
package com.linecorp.linelite.app.module.network.http.client

import com.linecorp.linelite.app.main.settings.DevSetting
import com.linecorp.linelite.app.module.network.legy.LegyCodec
import okhttp3.Interceptor
import okhttp3.Response

class EncryptionInterceptor : Interceptor {
    /**
     * This only runs while key is null, so in this class the key is generated once and reused.
     */
    @Synchronized
    private fun refreshKey() {
        key = LegyCodec.generateAesKey()
        keyPending = true
    }

    private var key: ByteArray? = null
    private var keyPending = true

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()

        // DISABLE_LEGY_ENCRYPTION: skip request encryption
        // LEGY_OKHTTP_TLS_OLNY: skip request encryption as well
        if (!DevSetting.DISABLE_LEGY_ENCRYPTION.value && !DevSetting.LEGY_OKHTTP_TLS_OLNY.value) {
            val tag = request.tag(LegyRequestTag::class.java)
            // Only requests whose LegyRequestTag carries a server with secure "enc" are encrypted;
            // untagged requests pass through unchanged.
            val secure = tag?.serverInfo?.secure
            if ("enc" == secure) {
                // Holding the lock over encryption and the flag reset ensures that only one
                // request sees keyPending as true for each key.
                synchronized(this) {
                    if (key == null) {
                        refreshKey()
                    }
                    val key = this.key!!
                    request = encryptRequest(request, key, keyPending)
                    if (keyPending) {
                        keyPending = false
                    }
                }
            }
        }

        return decryptResponse(chain.proceed(request))
    }
}
