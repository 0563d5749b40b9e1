/*
 * Prefix-keyed redirect handler; SchemeRouter passes it the text after the prefix and the request
 * time.
 */
package com.linecorp.linelite.app.main.login

interface TimedSchemeHandler {
    val prefix: String

    fun handle(rest: String, requestTime: Long)
}
