/*
 * Recognizes channel OAuth login URLs and hands them to a background web login job. The login host
 * is chosen by operation mode: beta first, then RC, otherwise real. requestWebLogin queues a
 * WebLoginJob on a cached thread pool, and the result of that job goes to the given listener.
 */
package com.linecorp.linelite.app.main.channel

import android.net.Uri
import com.linecorp.linelite.app.main.settings.DevFlags
import com.linecorp.linelite.app.module.base.job.JobQueue
import com.linecorp.linelite.app.module.base.util.Callback2
import java.util.concurrent.Executors

object ChannelAuthHelper {

    private val betaAuthUrl = "https://access.web-beta.example/"
    private val rcAuthUrl = "https://access.web-rc.example/"
    private val realAuthUrl = "https://access.web.example/"

    private val jobExecutor = JobQueue(Executors.newCachedThreadPool())

    @JvmStatic
    fun isChannelLoginUrl(url: String?): Boolean {
        if (url != null) {
            val urlParsed = Uri.parse(url)
            val hostLoad = urlParsed.host
            val loginUrlParsed = Uri.parse(
                    if (DevFlags.isBetaOperationMode()) betaAuthUrl
                    else if (DevFlags.isRcOperationMode()) rcAuthUrl
                    else realAuthUrl)
            val hostLogin = loginUrlParsed.host
            // Only the host and the exact path are compared, so any query string is ignored. On
            // the real host, the path /oauth2/v2.1/login matches but the same path with a trailing
            // slash does not, and a null URL returns false.
            if (hostLoad == hostLogin && urlParsed.path == "/oauth2/v2.1/login") {
                return true
            }
        }
        return false
    }

    @JvmStatic
    fun requestWebLogin(url: String, resultListener: Callback2) {
        jobExecutor.enqueue(WebLoginJob(url, resultListener, resultListener))
    }

}
