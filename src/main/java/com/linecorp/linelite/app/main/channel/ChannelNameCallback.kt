/*
 * Casts a task's result to String and opens it as a URL through TimelineService.openUrl with
 * urlContext.
 */
package com.linecorp.linelite.app.main.channel

import android.content.Context
import com.linecorp.linelite.app.module.base.util.ErrorDialogController

internal class ChannelNameCallback(private val urlContext: Context, context: Context) : ErrorDialogController(context) {

    override fun onResult(result: Any?) {
        TimelineService.openUrl(urlContext, result as String)
    }

}
