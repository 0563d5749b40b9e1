/*
 * Contract each link handler meets: canHandle tests a link, and handle acts on it.
 */
package com.linecorp.linelite.app.main.login

import android.content.Context

interface SchemeProcessor {
    fun canHandle(scheme: String): Boolean
    fun handle(context: Context, scheme: String)
}
