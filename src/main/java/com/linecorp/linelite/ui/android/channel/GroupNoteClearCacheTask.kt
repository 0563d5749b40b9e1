/*
 * Named runnable that wipes the activity's WebView cache, disk files included, then finishes the
 * activity.
 */
package com.linecorp.linelite.ui.android.channel

import com.linecorp.linelite.app.module.base.util.NamedRunnable

class GroupNoteClearCacheTask(private val activity: WebGroupNoteActivity, name: String) : NamedRunnable(name) {
    public override fun run() {
        WebGroupNoteActivity.getWebView(activity).clearCache(true)
        activity.finish()
    }
}
