/*
 * Clears the today activity's WebView cache, disk files included, then finishes that activity.
 */
package com.linecorp.linelite.ui.android.channel

import com.linecorp.linelite.app.module.base.util.NamedRunnable

class WebTodayClearCacheTask(private val activity: WebTodayActivity, name: String) : NamedRunnable(name) {
    override fun run() {
        WebTodayActivity.getWebView(activity).clearCache(true)
        activity.finish()
    }
}
