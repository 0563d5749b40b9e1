package com.linecorp.linelite.app.main.channel

import android.content.Context
import com.linecorp.linelite.app.module.base.job.UiTask
import com.linecorp.linelite.app.module.base.util.Callback2
import com.linecorp.linelite.app.module.network.TimelineApiRequest
import com.linecorp.linelite.app.module.network.TimelineApiRequestFactory

internal class ChannelApiJob(channelManager: TimelineService,
                             private val path: String,
                             private val params: String?,
                             private val context: Context, callback: Callback2) : UiTask(callback) {

    /**
     * path and params go unchanged to forWebUrl, and params may be null. The response is handed
     * back as a String.
     */
    override fun compute(): String {
        return TimelineApiRequest.request(TimelineApiRequestFactory.forWebUrl(path, params))
            .newCall().getResultAsString()
    }

}
