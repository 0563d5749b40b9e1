/*
 * Creates a one-to-one group with friendMid and then looks up that group's home web URL, returning
 * it as the task's String result. The group id taken from the first response is the homeId of the
 * second request, so the two calls must stay in this order.
 */
package com.linecorp.linelite.app.main.channel

import android.content.Context
import com.linecorp.linelite.app.main.account.AuthTokenProvider
import com.linecorp.linelite.app.module.base.job.UiTask
import com.linecorp.linelite.app.module.base.util.Callback2
import com.linecorp.linelite.app.module.network.TimelineApiCommand
import app.net.transport.TimelineRequest
import org.json.JSONObject

class OneToOneGroupCreateJob(channelManager: TimelineService,
                             private val friendMid: String,
                             private val context: Context, callback: Callback2) : UiTask(callback) {

    /**
     * Runs two requests in order: the OTO_GROUP_CREATE call, then a web-URL request for the
     * groupId it returns, whose homeWebUrl is returned.
     */
    override fun compute(): String {
        val request = TimelineRequest()
        request.setCommand(TimelineApiCommand.OTO_GROUP_CREATE)
        val body = JSONObject()
        // userMid carries the value of the auth info token.
        body.put("userMid", AuthTokenProvider.getAuthInfoToken())
        body.put("friendMid", friendMid)
        request.setBody(body)
        // When result is not a JSONObject, homeId becomes an empty string and the URL request
        // still runs with it.
        val homeId = TimelineRequest.execute(request).verify().result.let { if (it is JSONObject) it.get("groupId").toString() else "" }
        return TimelineRequest.execute(TimelineRequest().apply { setCommand(TimelineApiCommand.WEB_GET_URL); getQueryParams()["homeId"] = homeId }).verify().getHomeWebUrl()
    }

}
