/*
 * Callable that traces the SIM and locale ISO codes, either of which may be null, to the crash
 * reporter.
 */
package com.linecorp.linelite.app.module.base.util

import app.core.AppRuntime

class RegisterUnknownCountryTrace(
    private val simIso: String?,
    private val localeIso: String?,
) : () -> Unit {

    override fun invoke() {
        AppRuntime.crashReporter.logTrace("[LINELITE-1286] simIso=$simIso, localeIso=$localeIso")
    }
}
