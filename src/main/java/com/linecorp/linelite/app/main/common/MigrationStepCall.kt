package com.linecorp.linelite.app.main.common

import app.migration.MigrationStep
import kotlin.jvm.internal.Lambda

class MigrationStepCall(@JvmField val `this$0`: MigrationStep) : Lambda<Unit>(0), () -> Unit {
    /**
     * Runs the captured step on each call, letting the step be passed where a no-argument callback
     * is expected.
     */
    override fun invoke() {
        `this$0`.execute()
    }
}
