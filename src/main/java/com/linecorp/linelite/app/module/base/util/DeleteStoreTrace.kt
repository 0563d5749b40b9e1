/*
 * Callable that writes the name of a deleted store table to the crash reporter trace when invoked.
 */
package com.linecorp.linelite.app.module.base.util

import app.core.AppRuntime

class DeleteStoreTrace(private val tableName: String) : () -> Unit {

    override fun invoke() {
        AppRuntime.crashReporter.logTrace("[LINELITE-1692] delete store : $tableName")
    }
}
