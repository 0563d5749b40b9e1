/*
 * Callable that traces a group id together with the error code of the ErrorInfo it came with.
 */
package com.linecorp.linelite.app.module.base.util

import app.core.AppRuntime
import app.rpc.result.ErrorInfo

class InvalidGroupIdTrace(private val gid: String, private val te: ErrorInfo) : () -> Unit {

    override fun invoke() {
        AppRuntime.crashReporter.logTrace("LINELITE-1555] gid=$gid errorCode=${te.errorCode}")
    }
}
