/*
 * Opens a successful job's result as a URL through TimelineService.openUrl using context2, while
 * context1 goes to ErrorDialogSubscriber. A result that is not a String fails the cast.
 */
package com.linecorp.linelite.app.main.web

import android.content.Context
import com.linecorp.linelite.app.module.base.util.ErrorDialogSubscriber
import com.linecorp.linelite.app.main.channel.TimelineService as WebTimelineLinks

class TimelineOpenCallback internal constructor(private val context2: Context, context1: Context) : ErrorDialogSubscriber(context1) {

    override fun onSuccess(result: Any?) {
        WebTimelineLinks.openUrl(context2, result as String)
    }
}
