package com.linecorp.linelite.app.main.common

import app.migration.MigrationStep
import kotlin.jvm.internal.Lambda

class MigrationStepCall(@JvmField val step: MigrationStep) : Lambda<Unit>(0), () -> Unit {
    /**
     * Runs the captured step on each call, letting the step be passed where a no-argument callback
     * is expected.
     */
    override fun invoke() {
        step.execute()
    }
}
