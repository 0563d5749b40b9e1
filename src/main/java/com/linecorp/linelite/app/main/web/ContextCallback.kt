/*
 * On success, opens the received URL through the timeline service using targetContext, not the
 * context given to the superclass. The result must be a String or the cast fails.
 */
package com.linecorp.linelite.app.main.web

import android.content.Context
import com.linecorp.linelite.app.module.base.util.ErrorDialogSubscriber
import com.linecorp.linelite.app.main.channel.TimelineService as WebTimelineLinks

class ContextCallback(
    private val targetContext: Context,
    context: Context,
) : ErrorDialogSubscriber(context) {

    override fun onSuccess(url: Any?) {
        WebTimelineLinks.openUrl(targetContext, url as String)
    }
}
