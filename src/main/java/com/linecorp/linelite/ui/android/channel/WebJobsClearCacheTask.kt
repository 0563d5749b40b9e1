/*
 * Clears the activity's WebView cache, disk files included, then finishes the activity.
 */
package com.linecorp.linelite.ui.android.channel

import com.linecorp.linelite.app.module.base.util.NamedRunnable

class WebJobsClearCacheTask(private val activity: WebJobsActivity, name: String) : NamedRunnable(name) {
    override fun run() {
        WebJobsActivity.getWebView(activity).clearCache(true)
        activity.finish()
    }
}
