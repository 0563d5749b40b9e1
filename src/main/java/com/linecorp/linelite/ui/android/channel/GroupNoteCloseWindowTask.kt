/*
 * Named runnable that runs window.close() as JavaScript inside the activity's WebView, without
 * finishing the activity.
 */
package com.linecorp.linelite.ui.android.channel

import com.linecorp.linelite.app.module.base.util.NamedRunnable

class GroupNoteCloseWindowTask(private val activity: WebGroupNoteActivity, name: String) : NamedRunnable(name) {
    public override fun run() {
        WebGroupNoteActivity.getWebView(activity).loadUrl("javascript:window.close()")
    }
}
