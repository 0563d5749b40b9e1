/*
 * Handles a successful timeline home lookup by opening the returned URL as a web page and then
 * running the optional follow-up; error handling comes from ErrorDialogController.
 */
package com.linecorp.linelite.app.main.channel

import android.content.Context
import com.linecorp.linelite.app.module.base.util.ErrorDialogController

class ShowTimelineCallback(private val context2: Context, private val runnable: Runnable?, context1: Context) : ErrorDialogController(context1) {

    override fun onResult(result: Any?) {

        val url = result as String
        TimelineService.openUrl(context2, url)

        runnable?.run()

    }

}
