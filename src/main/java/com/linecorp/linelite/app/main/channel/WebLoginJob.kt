/*
 * Background task that sends the intercepted login URL to the channel service's web login call and
 * returns the service's return URL as the task result for the listener.
 */
package com.linecorp.linelite.app.main.channel

import app.core.AppRuntime
import com.linecorp.linelite.app.module.base.job.UiTask
import com.linecorp.linelite.app.module.base.log.LOG
import com.linecorp.linelite.app.module.base.util.Callback2
import app.rpc.result.WebLoginRequest

class WebLoginJob(private val url: String, private val resultListener: Callback2?, listener: Callback2) : UiTask(listener) {

    override fun compute(): Any? {

        val request = WebLoginRequest().apply { hookedFullUrl = url }
        val response = AppRuntime.thriftClientFactory.channelService.webLogin(request)

        LOG.debug("XXXX WebLoginResponse = " + response.returnUrl)

        return response.returnUrl
    }

}
