/*
 * Callable that writes the given chat history record to the crash reporter trace when invoked.
 */
package com.linecorp.linelite.app.module.base.util

import app.chat.api.ChatHistory
import app.core.AppRuntime

class FilePathNullTrace(private val dto: ChatHistory) : () -> Unit {

    override fun invoke() {
        AppRuntime.crashReporter.logTrace("[LINELITE-1407] dto=$dto")
    }
}
