package com.linecorp.linelite.app.main.channel

import android.content.Context
import com.linecorp.linelite.app.module.base.job.UiTask
import com.linecorp.linelite.app.module.base.util.Callback2
import app.net.transport.TimelineRequest
import com.linecorp.linelite.app.module.network.TimelineApiCommand

internal class ChannelApiJob(channelManager: TimelineService,
                             private val path: String,
                             private val params: String?,
                             private val context: Context, callback: Callback2) : UiTask(callback) {

    /**
     * path and params go as homeId and postId to the web-URL request, and params may be null. The
     * post's postEndWebUrl is handed back as a String.
     */
    override fun compute(): String {
        return TimelineRequest.execute(TimelineRequest().apply { setCommand(TimelineApiCommand.WEB_GET_URL); getQueryParams()["homeId"] = path; if (params != null) getQueryParams()["postId"] = params })
            .verify().result.let { if (it is org.json.JSONObject) it.get("postEndWebUrl").toString() else "" }
    }

}
