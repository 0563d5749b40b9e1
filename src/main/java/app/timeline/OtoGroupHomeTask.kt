/*
 * Cancelable job that resolves a home web URL with a friend in two timeline requests. It first
 * asks the server to create a group for the current user and friendMid, then requests the web URL
 * for the returned group id, which becomes the job result.
 */
package app.timeline

import android.content.Context
import app.core.AppRuntime
import app.job.CancelableJob
import app.net.transport.TimelineRequest
import app.util.ResultCallback
import com.linecorp.linelite.app.module.network.TimelineApiCommand
import org.json.JSONObject as JsonObject

class OtoGroupHomeTask(service: TimelineService, private val friendMid: String, context: Context, listener: ResultCallback): CancelableJob(listener) {
    override fun compute(): Any {

        val homeId = run {
            val request = TimelineRequest()
            request.setCommand(TimelineApiCommand.OTO_GROUP_CREATE)
            val body = JsonObject()
            body.put("userMid", AppRuntime.lineAccountInfo.mid)
            body.put("friendMid", friendMid)
            request.setBody(body)
            TimelineRequest.execute(request, false, 1).run {
                verify()
                val result = result
                if (result is JsonObject) {
                    // JSONObject.get throws JSONException when groupId is absent, which fails the
                    // job. A non-JSON result leaves homeId empty, and the second request is still
                    // sent with it.
                    result.get("groupId").toString()
                } else ""
            }
        }

        return run {
            val request = TimelineRequest()
            request.setCommand(TimelineApiCommand.WEB_GET_URL)
            request.getQueryParams().put("homeId", homeId)

            val response = TimelineRequest.execute(request, false, 1)
            response.verify()
            response.getHomeWebUrl()
        }
    }
}
