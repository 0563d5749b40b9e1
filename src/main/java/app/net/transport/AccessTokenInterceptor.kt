/*
 * Adds the current access token as an X-Line-Access header to each outgoing OkHttp request, and
 * sends the request on unchanged when no token is held.
 */
package app.net.transport

import app.core.AppRuntime
import okhttp3.Interceptor
import okhttp3.Response

class AccessTokenInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val token = AppRuntime.lineAccountInfo.getAccessToken()

        val request = if (token == null) {
            chain.request()
        } else {
            chain.request().newBuilder()
                .addHeader("X-Line-Access", token)
                .build()
        }

        return chain.proceed(request)
    }
}
