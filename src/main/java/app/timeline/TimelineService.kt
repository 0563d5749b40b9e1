/*
 * Handles timeline web pages. It issues and caches a channel token for the timeline channel,
 * resolves a chat's home URL on its own executor, and opens http or https URLs in
 * WebGroupNoteActivity. showHome runs a cancelable job whose string result goes to
 * OpenUrlCallback, which calls back into openUrl. showTimeline opens a fixed URL directly. The
 * cached token is shared by all callers of this object.
 */
package app.timeline

import android.content.Context
import android.content.Intent
import app.chat.api.ChatTitles
import app.chat.api.UriUtil
import app.core.AppRuntime
import app.job.CancelableJob
import app.job.JobExecutor
import app.legy.LegyFetcher
import app.net.transport.TimelineRequest
import app.rpc.result.ChannelToken
import app.rpc.result.Client
import app.rpc.result.IssueChannelTokenArgs
import app.rpc.result.IssueChannelTokenResult
import com.linecorp.linelite.app.main.LiteUrl
import com.linecorp.linelite.app.main.channel.ChannelId
import com.linecorp.linelite.app.module.base.log.LOG
import com.linecorp.linelite.app.module.network.TimelineApiCommand
import com.linecorp.linelite.ui.android.channel.WebGroupNoteActivity
import java.io.IOException
import org.apache.thrift.TApplicationException

object TimelineService {
    val executor = JobExecutor()
    /**
     * Last issued token: null until the first getChannelToken call, and replaced once
     * UriUtil.clockSkew() passes its expiresAt.
     */
    var cachedToken: ChannelToken? = null

    /**
     * Makes a blocking Thrift round trip only when a new token is needed. If issuing fails, the
     * exception propagates and the previous cached token is left unchanged.
     */
    fun getChannelToken(): String {
        // the cached token is reused until it expires
        if (cachedToken == null || UriUtil.clockSkew() > cachedToken!!.expiresAt) {
            val javaClass = ChannelId.TIMELINE.get()
            val client = Client(
                (AppRuntime.thriftClientFactory.legyFetcher as LegyFetcher).createFetchStream(
                    AppRuntime.legyClient, ""
                )
            )
            val args = IssueChannelTokenArgs()
            args.channelId = javaClass
            client.send("issueChannelToken", args)
            val result = IssueChannelTokenResult()
            client.receive(result, "issueChannelToken")
            if (result.isSetSuccess) {
                cachedToken = result.success
            } else {
                throw result.exception ?: TApplicationException(TApplicationException.MISSING_RESULT, "")
            }
        }
        // A cached token whose token string is null throws IOException instead of returning.
        val j = cachedToken
        if (j != null) {
            val string = j.token
            if (string != null) {
                return string
            } else throw IOException("timeline token is null")
        } else throw IOException("timeline token is null")
    }

    fun showHome(ctx: Context, mid: String, doThen: Runnable?) {
        // Only user or group chat ids have a home, so any other mid is logged and ignored.
        if (!ChatTitles.isUserOrGroupChat(mid)) {
            LOG.log(LOG.LEVEL.WARN,
                "TimelineService.requestShowHome() mid=$mid does not have channel home"
            )
            return
        } else executor.submitDefault(object: CancelableJob(OpenUrlCallback(ctx, doThen, ctx)) {
            override fun compute(): Any {
                val request = TimelineRequest()
                request.setCommand(TimelineApiCommand.WEB_GET_URL)
                request.getQueryParams().put("homeId", mid)

                val response = TimelineRequest.execute(request, false, 1)
                response.verify()
                return response.getHomeWebUrl()
            }
        })
    }

    fun showTimeline(ctx: Context) {
        val url = UriUtil.appendUTM(LiteUrl.TIMELINE.get())
        openUrl(ctx, url)
    }

    fun openUrl(ctx: Context, url: String) {
        // A URL whose scheme is neither http nor https is dropped without any message.
        if (!UriUtil.isUriSchemeIn(url, "http", "https")) return
        val intent = Intent(ctx, WebGroupNoteActivity::class.java)
        intent.putExtra("EXTRA_URL", url)
        ctx.startActivity(intent)
    }
}
