/*
 * Contract for a handler that gets the query after its prefix plus a deadline.
 */
package com.linecorp.linelite.app.main.loginscheme

interface TimedSchemeHandler {
    fun handle(query: String, timestamp: Long)
    fun getPrefix(): String
}
