/*
 * Main-thread step of the timer: refreshes the NetworkStatusDebugView held by the task that posted
 * it.
 */
package com.linecorp.linelite.ui.android.widget

internal class NetworkStatusUpdateRunnable(private val task: NetworkStatusTimerTask) : Runnable {

    override fun run() {
        NetworkStatusDebugView.refreshViews(task.statusView)
    }
}
