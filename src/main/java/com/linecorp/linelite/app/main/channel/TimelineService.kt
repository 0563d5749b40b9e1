/*
 * Opens timeline-related web pages and manages a cached timeline channel token. Home, one-to-one
 * home and post requests are queued as jobs on a shared cached thread pool, and callbacks open the
 * resulting URLs. openWebPage launches WebGroupNoteActivity only for http or https URLs. Home
 * requests are dropped with a log line unless the official account cache marks the mid as capable
 * of myhome. getChannelToken issues a new token on first use or after expiry, and
 * clearChannelToken makes the next call issue one.
 */
package com.linecorp.linelite.app.main.channel

import android.content.Context
import app.chat.contact.ContactCache
import app.chat.contact.OfficialAccountCache
import com.linecorp.linelite.ui.android.parseMidType
import app.chat.api.getServerTime
import app.core.AppRuntime
import com.linecorp.linelite.app.main.settings.DevFlags
import com.linecorp.linelite.app.module.android.image.MediaFileUtil
import com.linecorp.linelite.app.module.base.job.JobQueue
import com.linecorp.linelite.app.module.base.log.LOG
import com.linecorp.linelite.ui.android.channel.WebGroupNoteActivity
import app.rpc.result.ChannelToken
import app.rpc.result.ChatType as MessageToType
import java.io.IOException
import java.util.concurrent.Executors

object TimelineService {

    /**
     * Holds the timeline channel token; it is null until first requested and again after
     * clearChannelToken.
     */
    private var cachedTimelineChannel: ChannelToken? = null
    private val betaUrl = "https://timeline.web-beta.example/"
    private val rcUrl = "https://timeline.web-rc.example/"
    private val realUrl = "https://timeline.web.example/"
    private val jobExecutor = JobQueue(Executors.newCachedThreadPool())

    @JvmStatic
    fun openUrl(context: Context, url: String) {
        openWebPage(context, url)
    }

    @JvmStatic
    fun isTimelineMenuEnabled(): Boolean {
        return DevFlags.mainTimelineMenu.get()
    }

    @JvmStatic
    fun isTimelineAvailable(chatId: String): Boolean {
        val type = parseMidType(chatId)
        // A first-type chat is available only if its contact is not flagged in ContactCache, a
        // third-type chat is available unconditionally, and any other type is not.
        if (type == MessageToType.first) {
            return !ContactCache.getInstance().isFlagged(chatId)

        } else if (type == MessageToType.third) {
            return true

        }

        return false
    }

    fun openTimeline(context: Context) {
        // Beta mode takes precedence over RC, and every other mode uses the real host; tracking
        // parameters are appended before opening.
        val url = when {
            DevFlags.isBetaOperationMode() -> betaUrl
            DevFlags.isRcOperationMode() -> rcUrl
            else -> realUrl
        }
        openWebPage(context, MediaFileUtil.addTrackingParams(url))
    }

    fun openHome(context: Context, mid: String) {
        openChannelHome(context, mid, null)
    }

    fun openChannelHome(context: Context, mid: String, runner: Runnable?) {
        // A missing cache entry and a null capableMyhome both count as not capable, because only
        // an explicit true passes.
        if (OfficialAccountCache.getInstance().get(mid, null)?.capableMyhome != true) {
            LOG.info("TimelineService.requestShowHome() mid=" + mid + " "
                    + "does not have channel home")
            return
        }

        jobExecutor.enqueue(TimelineHomeJob(this, mid, context, runner, ShowTimelineCallback(context, runner, context)))
    }

    fun openOtoHome(context: Context, mid: String) {
        if (OfficialAccountCache.getInstance().get(mid, null)?.capableMyhome != true) {
            LOG.info("TimelineService.requestShowOtoHome() mid=" + mid + " "
                    + "does not have channel home")
            return
        }

        jobExecutor.enqueue(OneToOneGroupCreateJob(this, mid, context, ChannelNameCallback(context, context)))
    }

    fun openPost(context: Context, homeId: String, postId: String) {
        jobExecutor.enqueue(ChannelApiJob(this, homeId, postId, context, ChannelNameFailCallback(context, context)))
    }

    private fun openWebPage(context: Context, url: String) {
        // URLs with any other scheme are ignored without an error.
        if (!MediaFileUtil.hasScheme(url, "http", "https")) {
            return
        }

        context.startActivity(WebGroupNoteActivity.createIntent(context, url))
    }

    // Reuses the cached channel token until it expires
    @JvmStatic
    fun getChannelToken(): String {
        if (cachedTimelineChannel != null) {
            val now = getServerTime()
            // For example, a token with expiresAt 1000 is reused while server time is at most 1000
            // and replaced once it reaches 1001.
            if (now > cachedTimelineChannel!!.expiresAt) {
                cachedTimelineChannel = AppRuntime.thriftClientFactory.channelService.issueChannelToken(ChannelId.TIMELINE.get())
            }
        } else {
            cachedTimelineChannel = AppRuntime.thriftClientFactory.channelService.issueChannelToken(ChannelId.TIMELINE.get())
        }

        val cachedToken = cachedTimelineChannel?.token
        if (cachedToken != null) {
            return cachedToken
        }

        // This is reached when the service returns a token object whose token value is null.
        throw IOException("timeline token is null")
    }

    @JvmStatic
    fun clearChannelToken() {
        cachedTimelineChannel = null
    }

}
