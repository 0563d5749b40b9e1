/*
 * Logs each HTTP call made through an OkHttp client as two INFO lines: one before the request is
 * passed down the chain and one after the response comes back, with the wall-clock time between
 * them. Two developer settings pick the header detail. The first logs every header. The second is
 * checked only when the first is off and logs just headers whose name starts with "x-", in any
 * case. Errors while building either line are caught and logged, so logging never stops the
 * request.
 */
package app.net.transport

import app.legy.RequestDescriptor
import com.linecorp.linelite.app.module.base.log.LOG
import app.chat.tabs.DevSetting
import java.util.Locale
import okhttp3.Interceptor
import okhttp3.Response

class LoggingInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()

        //Log Request
        try {
            val x = StringBuilder()
            val descriptor = originalRequest.tag(RequestDescriptor::class.java)
            // A RequestDescriptor tag is appended when the request carries one; without it an
            // empty string takes its place.
            x.append("[OKHTTP] ==> ${originalRequest.method()} ${originalRequest.url()} ${descriptor ?: ""}")
            if (DevSetting.ENABLE_LOG_HTTP_HEADER.get()) {
                // headers[name] returns the last value for that name, so a repeated header prints
                // that same value on each of its lines.
                originalRequest.headers().let { headers ->
                    for (i in 0 until headers.size()) x.append("\n → ${headers.name(i)}: ${headers[headers.name(i)]}")
                }
            } else if (DevSetting.ENABLE_LOG_LINE_HEADER.get())  {
                originalRequest.headers().let { headers ->
                    for (i in 0 until headers.size()) {
                        if (headers.name(i).startsWith("x-", true))
                            x.append("\n → ${headers.name(i)}: ${headers[headers.name(i)]}")
                    }
                }
            }
            LOG.log(LOG.LEVEL.INFO, x.toString())
        } catch (t: Throwable) { LOG.logFullException(t, "") }

        val t1 = System.currentTimeMillis()
        // This call is outside any try, so a network failure reaches the caller and no response
        // line is logged.
        val response: Response = chain.proceed(originalRequest)
        val t2 = System.currentTimeMillis()

        //Log Response
        try {
            val dt = (t2 - t1)
            val x = StringBuilder()
            // Read from the response's request, which is the one that produced the final response
            // and can differ from originalRequest.
            val descriptor = response.request().tag(RequestDescriptor::class.java)
            // handshake() is null for plain HTTP, so the TLS slot then prints "null".
            x.append("[OKHTTP] <== ${response.request().method()} ${response.request().url()} ${descriptor ?: ""} [${response.code()} ${response.protocol()} ${response.handshake()?.tlsVersion()}] ")
            x.append(String.format(Locale.ENGLISH, " elapsed=%dms", dt))
            if (DevSetting.ENABLE_LOG_HTTP_HEADER.get()) {
                // Prefers the headers received over the network, falling back to the final
                // response's headers when there is no network response.
                val headers = response.networkResponse()?.headers() ?: response.headers()
                for (i in 0 until headers.size()) x.append("\n ← ${headers.name(i)}: ${headers[headers.name(i)]}")
            } else if (DevSetting.ENABLE_LOG_LINE_HEADER.get())  {
                val headers = response.networkResponse()?.headers() ?: response.headers()
                for (i in 0 until headers.size()) {
                    if (headers.name(i).startsWith("x-", true))
                        x.append("\n ← ${headers.name(i)}: ${headers[headers.name(i)]}")
                }
            }
            LOG.log(LOG.LEVEL.INFO, x.toString())
        } catch (t: Throwable) { LOG.logFullException(t, "") }
        return response
    }

}
