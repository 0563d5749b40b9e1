/*
 * Runnable that forwards run() to the wrapped, non-null runnable.
 */
package com.linecorp.linelite.ui.android.common

internal class RunnableWrapper(private val runnable: Runnable) : Runnable {
	override fun run() {
		runnable.run()
	}
}
