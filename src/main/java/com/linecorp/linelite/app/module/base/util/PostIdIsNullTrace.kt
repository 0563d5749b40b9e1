/*
 * Callable that writes the given message text to the crash reporter trace when invoked.
 */
package com.linecorp.linelite.app.module.base.util

import app.core.AppRuntime

class PostIdIsNullTrace(private val msg: String) : () -> Unit {

    override fun invoke() {
        AppRuntime.crashReporter.logTrace("[LINELITE-1468] $msg")
    }
}
