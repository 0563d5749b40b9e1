/*
 * Callable that writes the given info text to the crash reporter trace when invoked.
 */
package com.linecorp.linelite.app.module.base.util

import app.core.AppRuntime

class NotiTargetIdIsNullTrace(val info: String) : () -> Unit {

    override fun invoke() {
        AppRuntime.crashReporter.logTrace("[LINELITE-1466] $info")
    }
}
