/*
 * Named runnable that wipes the jobs activity's WebView cache, disk files included, then finishes
 * that activity.
 */
package com.linecorp.linelite.ui.android.channel

import com.linecorp.linelite.app.module.base.util.NamedRunnable

class JobsClearCacheTask(private val activity: WebJobsActivity, name: String) : NamedRunnable(name) {
    public override fun run() {
        WebJobsActivity.getWebView(activity).clearCache(true)
        activity.finish()
    }
}
