package app.timeline

import android.content.Context
import app.core.AppRuntime
import app.job.CancelableJob
import app.net.transport.TimelineRequest
import app.util.ResultCallback
import com.linecorp.linelite.app.module.network.TimelineApiCommand
import x.c.a.b as JsonObject

class OtoGroupHomeTask(service: TimelineService, private val friendMid: String, context: Context, listener: ResultCallback): CancelableJob(listener) {
    override fun compute(): Any {

        val homeId = run {
            val request = TimelineRequest()
            request.setCommand(TimelineApiCommand.OTO_GROUP_CREATE)
            val body = JsonObject()
            body.t("userMid", AppRuntime.getLineAccountInfo().mid)
            body.t("friendMid", friendMid)
            request.setBody(body)
            TimelineRequest.execute2(request, false, 1).run {
                verify()
                val result = result
                if (result is JsonObject) {
                    result.a("groupId").toString()
                } else ""
            }
        }

        return run {
            val request = TimelineRequest()
            request.setCommand(TimelineApiCommand.WEB_GET_URL)
            request.getQueryParams().put("homeId", homeId)

            val response = TimelineRequest.execute2(request, false, 1)
            response.verify()
            response.getHomeWebUrl()
        }
    }
}
