/*
 * Contract for a handler that tests whether it claims a scheme string, then opens it.
 */
package com.linecorp.linelite.app.main.loginscheme

import android.content.Context

interface SchemeHandler {
    fun matches(scheme: String): Boolean
    fun handle(context: Context, scheme: String)
}
