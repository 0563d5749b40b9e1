/*
 * Asks the loaded page to close itself by running window.close() through a javascript: URL.
 */
package com.linecorp.linelite.ui.android.channel

import com.linecorp.linelite.app.module.base.util.NamedRunnable

class WebJobsCloseTask(private val activity: WebJobsActivity, name: String) : NamedRunnable(name) {
    override fun run() {
        WebJobsActivity.getWebView(activity).loadUrl("javascript:window.close()")
    }
}
