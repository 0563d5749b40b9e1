/*
 * Runs a task on a thread with any Exception logged, not thrown.
 */
package com.linecorp.linelite.ui.android

internal class UnsafeTaskRunnable(private val task: () -> Unit) : Runnable {
    override fun run() {
        runSafely(task)
    }
}
