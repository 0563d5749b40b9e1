/*
 * Handles a result by casting it to String and passing it with urlContext to
 * TimelineService.openUrl to open.
 */
package com.linecorp.linelite.app.main.channel

import android.content.Context
import com.linecorp.linelite.app.module.base.util.ErrorDialogController

internal class ChannelNameFailCallback(private val urlContext: Context, context: Context) : ErrorDialogController(context) {

    override fun onResult(result: Any?) {
        TimelineService.openUrl(urlContext, result as String)
    }

}
