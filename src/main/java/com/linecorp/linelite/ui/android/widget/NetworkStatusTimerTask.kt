/*
 * TimerTask whose run posts a NetworkStatusUpdateRunnable to the main thread, so the debug view is
 * refreshed on the UI thread and not on the Timer thread.
 */
package com.linecorp.linelite.ui.android.widget

import app.ui.bitmap.UiUtil as UIUtil

import java.util.TimerTask

class NetworkStatusTimerTask(internal val statusView: NetworkStatusDebugView) : TimerTask() {

    override fun run() {
        UIUtil.runOnMainThread(NetworkStatusUpdateRunnable(this))
    }
}
