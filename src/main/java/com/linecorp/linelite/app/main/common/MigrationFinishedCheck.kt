package com.linecorp.linelite.app.main.common

import app.migration.MigrationState
import kotlin.jvm.internal.Lambda

// Condition polled while waiting for the migration to complete.
class MigrationFinishedCheck : Lambda<Boolean>(0), () -> Boolean {
    /**
     * Evaluated afresh on every poll, so the wait ends once MigrationState reports the migration
     * finished.
     */
    override fun invoke(): Boolean {
        return MigrationState.isFinished()
    }

    /**
     * The lambda captures nothing, so this one shared instance serves every caller.
     */
    companion object {
        @JvmField
        val INSTANCE = MigrationFinishedCheck()
    }
}
