/*
 * Callable that writes the given chat history record to the crash reporter trace under a
 * MissingInSenderQueue tag.
 */
package com.linecorp.linelite.app.module.base.util

import app.chat.api.ChatHistory
import app.core.AppRuntime

class MissingInSenderQueueTrace(private val dto: ChatHistory) : Function0<Unit> {

    override fun invoke() {
        AppRuntime.crashReporter.logTrace("[MissingInSenderQueue] $dto")
    }
}
