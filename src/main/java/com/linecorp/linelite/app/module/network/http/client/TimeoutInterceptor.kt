/*
 * An OkHttp interceptor that raises the read timeout for a few endpoints. Paths must match
 * exactly, so "/P5" gets two minutes but "/P5/x" keeps the client's default.
 */
package com.linecorp.linelite.app.module.network.http.client

import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.Response

class TimeoutInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val path = request.url().uri().path

        // These endpoints get a two-minute read timeout
        return when (path) {
            "/Q",
            "/P5",
            "/LF1" -> chain.withReadTimeout(2, TimeUnit.MINUTES).proceed(request)
            else -> chain.proceed(request)
        }
    }
}
