package app.net.transport

import app.chat.tabs.DevSetting
import app.ui.bitmap.UiUtil
import okhttp3.ConnectionSpec
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.TlsVersion
import java.util.ArrayList
import java.util.concurrent.TimeUnit

open class HttpClientFactory {
    fun createClient(vararg interceptors: Interceptor): OkHttpClient {
        val builder = OkHttpClient.Builder()
        // Timeouts are read once when the client is built, so later setting changes affect only
        // clients built afterwards.
        builder.connectTimeout(DevSetting.OKHTTP_TIMEOUT_SEC.get(), TimeUnit.SECONDS)
        builder.readTimeout(DevSetting.OKHTTP_TIMEOUT_SEC.get(), TimeUnit.SECONDS)
        builder.writeTimeout(DevSetting.OKHTTP_TIMEOUT_SEC.get(), TimeUnit.SECONDS)

        // Before Lollipop, the custom socket factory is used and connections are limited to TLS
        // 1.2.
        if (!UiUtil.isSdkAtLeastLollipop()) {
            TlsConfig.let {
                builder.sslSocketFactory(TlsConfig.tlsSocketFactory, TlsConfig.trustManager)
                val spec = ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS).tlsVersions(TlsVersion.TLS_1_2).build()
                val specs = ArrayList<ConnectionSpec>()
                specs.add(spec)
                builder.connectionSpecs(specs)
            }
        }

        // Caller interceptors run in the given order. The logger is added last, so it sees the
        // request after they change it.
        for (interceptor in interceptors) builder.addInterceptor(interceptor)
        builder.addInterceptor(LoggingInterceptor())
        return builder.build()
    }

    /**
     * A client with OkHttp's defaults and whatever the caller sets on the builder: timeouts, TLS
     * and interceptors, the logger included, are all the caller's.
     */
    fun create(configure: OkHttpClient.Builder.() -> Unit = {}): OkHttpClient {
        return OkHttpClient.Builder().apply(configure).build()
    }

    /** One client built by createClient(), shared by the plain downloads. */
    private val sharedClient: OkHttpClient by lazy { createClient() }

    fun client(): OkHttpClient = sharedClient
}
