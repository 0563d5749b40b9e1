/*
 * Cancelable job that requests the post-end web URL for a home in one timeline request and returns
 * it as the job result. postId is added to the query only when it is given.
 */
package app.timeline

import android.content.Context
import app.chat.tabs.DevSetting
import app.job.CancelableJob
import app.net.transport.TimelineRequest
import app.util.ResultCallback
import com.linecorp.linelite.app.module.network.TimelineApiCommand
import org.json.JSONObject as JsonObject

class PostEndUrlTask(service: TimelineService, private val homeId: String, private val postId: String?, context: Context, listener: ResultCallback): CancelableJob(listener) {
    override fun compute(): Any {
        return run {
            val request = TimelineRequest()
            request.setCommand(TimelineApiCommand.WEB_GET_URL)
            request.getQueryParams().put("homeId", homeId)
            if (postId != null) {
                request.getQueryParams().put("postId", postId)
            }
            val url = TimelineRequest.execute(request, false, 1).run {
                verify()
                val result = result
                if (result is JsonObject) {
                    // JSONObject.get throws JSONException if postEndWebUrl is missing, and a
                    // non-JSON result yields an empty URL.
                    val postEndUrl = result.get("postEndWebUrl").toString()
                    if (DevSetting.isRc()) {
                        // In RC builds the path segment /feed.example/ becomes /feed-rc.example/,
                        // matched case-sensitively because ignoreCase is false.
                        postEndUrl.replace("/feed.example/", "/feed-rc.example/", false)
                    } else postEndUrl
                } else ""
            }
            url
        }
    }
}
