/*
 * Runnable that forwards to the wrapped runnable and does nothing when it is null.
 */
package com.linecorp.linelite.ui.android.common

internal class NullSafeRunnable(private val runnable: Runnable?) : Runnable {
	override fun run() {
		runnable?.run()
	}
}
