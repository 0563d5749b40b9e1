/*
 * Dispatches schemes and redirect operations to handlers that are registered once in init.
 * handleScheme passes a scheme to the first matching SchemeHandler. handleOperation accepts only
 * CODE_52 messages, works out a deadline, and passes the query after the prefix to the first
 * TimedSchemeHandler whose prefix it matches.
 */
package com.linecorp.linelite.app.main.loginscheme

import app.chat.api.parseIntOrDefault
import android.content.Context
import jp.quatenex.talk.protocol.thriftv1.ContentType2
import jp.quatenex.talk.protocol.thriftv1.Message2

class SchemeRouter {
    private val timedHandlers: MutableList<TimedSchemeHandler> = ArrayList()
    private val schemeHandlers: MutableList<SchemeHandler> = ArrayList()

    init {
        val secondaryLoginPinHandler = SecondaryLoginPinHandler()
        if (!timedHandlers.contains(secondaryLoginPinHandler)) {
            timedHandlers.add(secondaryLoginPinHandler)
        }

        val verificationSchemeHandler = VerificationSchemeHandler()
        if (!schemeHandlers.contains(verificationSchemeHandler)) {
            schemeHandlers.add(verificationSchemeHandler)
        }
    }

    fun handleScheme(
        context: Context,
        scheme: String,
    ): Boolean {
        // Stops at the first match and returns true, so later handlers never see that scheme.
        schemeHandlers.forEach { schemeHandler ->
            if (schemeHandler.matches(scheme)) {
                schemeHandler.handle(context, scheme)
                return true
            }
        }

        return false
    }

    fun handleOperation(op: Message2) {
        if (ContentType2.CODE_52 == op.contentType) {
            val scheme = op.from

            // Example: to "1", location "30" and createdTime 1000 give time 31000. With any other
            // value in to, time equals createdTime.
            val ttl = if (1 == parseIntOrDefault(op.to, 0, "NOTIFIED_REDIRECT.param2")) {
                parseIntOrDefault(op.location, 0, "NOTIFIED_REDIRECT.param3")
            } else {
                0
            }
            val time = op.createdTime + ttl * 1000

            for (timedSchemeHandler in timedHandlers) {
                if (scheme.startsWith(timedSchemeHandler.getPrefix())) {
                    // The handler receives only the part after its prefix, not the whole scheme.
                    val query = scheme.substring(timedSchemeHandler.getPrefix().length)
                    timedSchemeHandler.handle(query, time)
                    break
                }
            }
        }
    }
}
