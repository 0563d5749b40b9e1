/*
 * Callable that traces an exception's simple class name and message to the crash reporter when
 * invoked.
 */
package com.linecorp.linelite.app.module.base.util

import app.core.AppRuntime

class StickerLoadExceptionTrace(private val e: Exception) : () -> Unit {

    override fun invoke() {
        AppRuntime.crashReporter.logTrace("[LINELITE-1380] exception = ${e.javaClass.simpleName}, " +
                "message = ${e.message}")
    }
}
