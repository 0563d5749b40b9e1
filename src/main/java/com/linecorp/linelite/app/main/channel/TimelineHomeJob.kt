/*
 * Background task that asks the timeline API for the web URL of a channel home, passing mid as the
 * homeId query parameter. The URL it returns becomes the UiTask result given to the listener.
 */
package com.linecorp.linelite.app.main.channel

import android.content.Context
import com.linecorp.linelite.app.module.base.job.UiTask
import com.linecorp.linelite.app.module.base.util.Callback2
import app.net.transport.TimelineRequest
import com.linecorp.linelite.app.module.network.TimelineApiCommand
import java.io.IOException

class TimelineHomeJob(private val service: TimelineService,
                      private val mid: String,
                      private val context: Context,
                      private val runner: Runnable?,
                      listener: Callback2) : UiTask(listener) {

    /**
     * An IOException from the request is not caught here, so it leaves compute for UiTask to deal
     * with.
     */
    @Throws(IOException::class)
    override fun compute(): Any? {

        val request = TimelineRequest().apply { setCommand(TimelineApiCommand.WEB_GET_URL); getQueryParams()["homeId"] = mid }
        val response = TimelineRequest.execute(request).verify()
        return response.getHomeWebUrl()

    }

}
