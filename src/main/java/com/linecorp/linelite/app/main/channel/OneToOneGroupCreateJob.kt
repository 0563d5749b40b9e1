package com.linecorp.linelite.app.main.channel

import android.content.Context
import com.linecorp.linelite.app.main.account.AuthTokenProvider
import com.linecorp.linelite.app.module.base.job.UiTask
import com.linecorp.linelite.app.module.base.util.Callback2
import com.linecorp.linelite.app.module.network.TimelineApiCommand
import com.linecorp.linelite.app.module.network.TimelineApiRequest
import com.linecorp.linelite.app.module.network.TimelineApiRequestFactory
import org.json.JSONObject

class OneToOneGroupCreateJob(channelManager: TimelineService,
                             private val friendMid: String,
                             private val context: Context, callback: Callback2) : UiTask(callback) {

    /**
     * Runs two requests in order: the OTO_GROUP_CREATE call, then a web-URL request built from its
     * jsonString, whose googAppredirect is returned.
     */
    override fun compute(): String {
        val request = TimelineApiRequest()
        request.setCommand(TimelineApiCommand.OTO_GROUP_CREATE)
        val body = JSONObject()
        body.put("userMid", AuthTokenProvider.getAuthInfoToken())
        body.put("friendMid", friendMid)
        request.setJsonBody(body)
        // The second request is built from this response, so the order cannot change.
        val apiRequest = TimelineApiRequest.request(request)
        return TimelineApiRequest.request(TimelineApiRequestFactory.forWebUrl(apiRequest.jsonString, null)).newCall().googAppredirect
    }

}
