/*
 * Clears the timeline activity's WebView cache, disk files included, then finishes that activity.
 */
package com.linecorp.linelite.ui.android.channel

import com.linecorp.linelite.app.module.base.util.NamedRunnable

class WebTimelineClearCacheTask(private val activity: WebTimelineActivity, name: String) : NamedRunnable(name) {
    override fun run() {
        WebTimelineActivity.getWebView(activity).clearCache(true)
        activity.finish()
    }
}
