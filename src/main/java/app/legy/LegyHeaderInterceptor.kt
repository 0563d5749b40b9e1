/*
 * Application interceptor that passes every response's headers to LegyUtil.handleOkHttpHeaders()
 * together with TokenRefreshTask, then returns the response unchanged.
 */
package app.legy

import app.core.AppRuntime
import com.linecorp.linelite.app.module.network.legy.LegyStreamClient
import okhttp3.Interceptor
import okhttp3.Response

class LegyHeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val res = chain.proceed(chain.request())
        LegyUtil.handleOkHttpHeaders(res.headers(), TokenRefreshTask)
        return res
    }

    /**
     * When run, closes the current stream client's stream, if one exists, giving the token-refresh
     * reason.
     */
    object TokenRefreshTask : Runnable {
        override fun run() {
            val client: LegyStreamClient? = AppRuntime.legyClient.getStreamClient()
            if (client != null) {
                client.closeStream(
                    client.source,
                    "accessToken refreshed. LegyResponseHeaderProcessingInterceptor"
                )
            }
        }
    }
}
