/*
 * Callable that traces a failed message send together with the message record. An ErrorInfo
 * contributes its code value and reason. Any other exception, including null, contributes its
 * string form.
 */
package com.linecorp.linelite.app.module.base.util

import app.chat.api.ChatHistory
import app.core.AppRuntime
import app.rpc.result.ErrorInfo

class FailedSendMessageTrace(private val ex: Exception?, private val dto: ChatHistory?) : () -> Unit {

    override fun invoke() {
        if (ex is ErrorInfo) {
            AppRuntime.crashReporter.logTrace("[LINELITE-1294] FAILED_SEND_MESSAGE dto=$dto, TalkException=${ex.code?.value} ${ex.reason}")
        } else {
            AppRuntime.crashReporter.logTrace("[LINELITE-1294] FAILED_SEND_MESSAGE dto=$dto, ex=$ex")
        }
    }
}
