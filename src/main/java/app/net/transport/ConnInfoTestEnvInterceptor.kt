/*
 * Tags outgoing requests with an x-line-conn-info-test-env header, taking its value from a
 * developer setting chosen by build type, with beta checked before RC.
 */
package app.net.transport

import app.chat.tabs.DevSetting
import okhttp3.Interceptor
import okhttp3.Response

class ConnInfoTestEnvInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val connInfoTestEnv = when {
            DevSetting.isBeta() -> DevSetting.CONN_INFO_TEST_ENV_BETA.get()
            DevSetting.isRc() -> DevSetting.CONN_INFO_TEST_ENV_RC.get()
            else -> ""
        }
        // An empty value leaves the header off, and that includes every build that is neither beta
        // nor RC.
        val request = if (connInfoTestEnv.isNotEmpty()) {
            chain.request().newBuilder()
                .addHeader("x-line-conn-info-test-env", connInfoTestEnv)
                .build()
        } else {
            chain.request()
        }
        return chain.proceed(request)
    }
}
