/*
 * Callable that writes the given message to the crash reporter trace under a REGISTER_RENOV tag.
 */
package com.linecorp.linelite.app.module.base.util

import app.core.AppRuntime

class RegisterRenovationTrace(private val message: String): () -> Unit {

    override fun invoke() {
        AppRuntime.crashReporter.logTrace("[REGISTER_RENOV] $message")
    }

}
