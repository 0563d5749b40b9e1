/*
 * Routes timeline links into the in-app web view, with base URLs chosen by the DevSetting
 * operation mode. showHome and showPost queue a TimelineHomeJob or TimelinePostJob on a private
 * JobQueue. Those jobs build a URL with buildHomeUrl or buildPostUrl, fetch a path with fetchPath
 * and hand it to their callback. openUrl and openTimeline go straight to launchWebView, which
 * starts WebTimelineActivity with the URL in EXTRA_URL.
 */
package com.linecorp.linelite.app.main.web

import android.content.Context
import android.content.Intent
import android.net.Uri
import addon.dynamicgrid.UriUtil
import com.linecorp.linelite.app.main.settings.DevSetting
import com.linecorp.linelite.app.module.base.job.JobQueue
import com.linecorp.linelite.app.module.base.log.LOG
import com.linecorp.linelite.ui.android.channel.WebTimelineActivity
import org.json.JSONObject
import java.util.concurrent.Executors

object WebTimelineLinks {

    private val betaUrl = "https://timeline.beta-service.example/"
    private val rcUrl = "https://timeline.rc-service.example/"
    private val liveUrl = "https://timeline.service.example/"

    /**
     * Runs the jobs queued by showHome and showPost on a cached thread pool.
     */
    private val jobQueue = JobQueue(Executors.newCachedThreadPool())

    /**
     * Evaluated on every access, so a change of operation mode applies to the next URL built.
     */
    private val timelineUrl: String
        get() {
            if (DevSetting.isBetaOperationMode()) {
                return betaUrl
            } else if (DevSetting.isRcOperationMode()) {
                return rcUrl
            } else {
                return liveUrl
            }
        }

    @JvmStatic
    fun isMenuEnabled(): Boolean {
        return DevSetting.ENABLE_MAIN_TIMELINE_MENU.value
    }

    fun openTimeline(context: Context) {
        var url = timelineUrl
        url = UriUtil.appendUTM(url)
        openUrl(context, url)
    }

    @JvmStatic
    fun openUrl(context: Context, url: String) {
        launchWebView(context, url)
    }

    fun showHome(context: Context, mid: String) {
        // An id that fails isFriendOrOfficial is only logged: no job is queued and nothing opens.
        if (!UriUtil.isFriendOrOfficial(mid)) {
            LOG.d("TimelineService.requestShowHome() mid=" + mid + " does not have channel home")
            return
        }

        val job = TimelineHomeJob(mid, TimelineOpenCallback(context, context))
        jobQueue.add(job)
    }

    fun showPost(context: Context, homeId: String, postId: String) {
        val job = TimelinePostJob(homeId, postId, ContextCallback(context, context))
        jobQueue.add(job)
    }

    private fun launchWebView(context: Context, url: String) {
        // Only http and https URLs open; anything else returns without starting an activity.
        if (!UriUtil.hasScheme(url, "http", "https")) {
            return
        }
        val intent = Intent(context, WebTimelineActivity::class.java)
        intent.putExtra("EXTRA_URL", url)
        context.startActivity(intent)
    }

    /**
     * Called from the jobs' compute. It expects a JSON body holding result.path and returns that
     * path with UTM parameters added. A body that is not JSON, or that lacks either key, throws
     * JSONException.
     */
    @JvmStatic
    fun fetchPath(url: String): String {
        LOG.log("HTTP", "==> " + url)
        val response = UriUtil.httpGet(url)
        LOG.log("HTTP", "<== " + url + ", resCode=" + response.statusLine)
        val json = JSONObject(UriUtil.readResponseBody(response))
        var result = json.getJSONObject("result")
        var path = result.getString("path")

        path = UriUtil.appendUTM(path)
        return path
    }

    internal fun buildHomeUrl(homeId: String): String {
        return Uri.parse(timelineUrl).buildUpon()
                .appendPath("api")
                .appendPath("path")
                .appendPath("get.json")
                .appendQueryParameter("homeId", homeId)
                .build()
                .toString()
    }

    internal fun buildPostUrl(homeId: String, postId: String): String {
        return Uri.parse(timelineUrl).buildUpon()
                .appendPath("api")
                .appendPath("path")
                .appendPath("get.json")
                .appendQueryParameter("homeId", homeId)
                .appendQueryParameter("postId", postId)
                .build()
                .toString()
    }
}
