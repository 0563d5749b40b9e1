/*
 * Asks the loaded page to close itself by running window.close() through a javascript: URL.
 */
package com.linecorp.linelite.ui.android.channel

import com.linecorp.linelite.app.module.base.util.NamedRunnable

class WebTodayCloseTask(private val activity: WebTodayActivity, name: String) : NamedRunnable(name) {
    override fun run() {
        WebTodayActivity.getWebView(activity).loadUrl("javascript:window.close()")
    }
}
