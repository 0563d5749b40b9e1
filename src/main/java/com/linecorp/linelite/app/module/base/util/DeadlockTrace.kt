/*
 * Callable that writes the given message to the crash reporter trace under a DeadlockInspector
 * tag.
 */
package com.linecorp.linelite.app.module.base.util

import app.core.AppRuntime

class DeadlockTrace(private val message: String) : () -> Unit {

    override fun invoke() {
        AppRuntime.crashReporter.logTrace("[DeadlockInspector] msg=$message")
    }
}
