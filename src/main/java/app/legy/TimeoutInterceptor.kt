/*
 * An OkHttp interceptor that changes timeouts per call, matched on the exact URL path without the
 * query. /P5 reads for 2 minutes, and /PUSH/1/subs reads and writes for 6 hours so the long-held
 * stream is not cut. The login paths read for the dev-setting seconds when that value is positive,
 * otherwise for 2 minutes. Other paths keep the client defaults.
 */
package app.legy

import app.chat.tabs.DevSetting
import okhttp3.Interceptor
import okhttp3.Response
import java.util.concurrent.TimeUnit

class TimeoutInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        return when (request.url().uri().path) {
            "/P5" -> chain.withReadTimeout(2, TimeUnit.MINUTES).proceed(request)

            "/PUSH/1/subs" -> chain
                .withReadTimeout(6, TimeUnit.HOURS)
                .withWriteTimeout(6, TimeUnit.HOURS)
                .proceed(request)

            // read timeout can be overridden by a dev setting
            "/Q", "/LF1", "/acct/lp/lgn/sq/v1" ->
                if (DevSetting.SECONDARY_LOGIN_TIMEOUT_SEC.get() > 0)
                    // Example: a setting of 30 gives a 30-second read timeout.
                    chain.withReadTimeout(
                        DevSetting.SECONDARY_LOGIN_TIMEOUT_SEC.get().toInt(),
                        TimeUnit.SECONDS
                    ).proceed(request)
                else
                    chain.withReadTimeout(2, TimeUnit.MINUTES).proceed(request)

            else -> chain.proceed(request)
        }
    }
}
