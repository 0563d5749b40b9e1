/*
 * Dispatches link strings to the registered SchemeProcessors and hands NOTIFIED_REDIRECT
 * operations to prefix-matched TimedSchemeHandlers. The constructor fills both lists, so a new
 * router is ready to use at once.
 */
package com.linecorp.linelite.app.main.login

import android.content.Context
import app.chat.api.parseIntOrDefault
import app.rpc.result.Operation
import app.rpc.result.OpType

class SchemeRouter {
    private val timedHandlers = ArrayList<TimedSchemeHandler>()
    private val processors = ArrayList<SchemeProcessor>()

    init {
        val handler = SecondaryLoginPinHandler()
        if (timedHandlers.contains(handler).not()) {
            timedHandlers.add(handler)
        }

        // Registration order is lookup order, so a link that passes both canHandle checks goes to
        // QrLoginProcessor.
        addProcessor(QrLoginProcessor())
        addProcessor(LineSchemeProcessor())
    }

    private fun addProcessor(processor: SchemeProcessor) {
        if (!processors.contains(processor)) {
            processors.add(processor)
        }
    }

    /**
     * Returns true once the first accepting processor has run, even if its handle did nothing, and
     * returns false when no processor accepts.
     */
    fun route(context: Context, scheme: String): Boolean {
        for (processor in processors) {
            if (processor.canHandle(scheme)) {
                processor.handle(context, scheme)
                return true
            }
        }
        return false
    }

    fun onNotification(op: Operation) {
        if (OpType.NOTIFIED_REDIRECT == op.type) {
            val scheme = op.param1
            // param2 == 1 means param3 carries a delay in seconds
            val isReqSecondsLater = parseIntOrDefault(op.param2, 0, "NOTIFIED_REDIRECT.param2") == 1
            val requestSeconds = if (isReqSecondsLater) parseIntOrDefault(op.param3, 0, "NOTIFIED_REDIRECT.param3") else 0
            // With param2 "1", param3 "30" and createdTime T, time is T + 30000 ms; any other
            // param2 leaves time at createdTime.
            val time = op.createdTime + requestSeconds * 1000

            for (handler in timedHandlers) {
                // The first handler whose prefix matches gets the remainder after that prefix, and
                // the search stops there.
                if (scheme.startsWith(handler.prefix)) {
                    val rest = scheme.substring(handler.prefix.length)
                    handler.handle(rest, time)
                    return
                }
            }
        }
    }

}
