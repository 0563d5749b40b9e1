package com.linecorp.linelite.app.main.common

import app.core.AppRuntime
import app.migration.MigrationState
import app.migration.MigrationStep

/** The third migration step; with it done, MigrationState reports the migration finished. */
class MigrationTask03 : MigrationStep(3) {

    override fun execute() {
        // Like step 2, nothing to do without authentication; the runner still records revision 3.
        if (!AppRuntime.isAuthenticated()) return
        MigrationState.label = "Rev3 Migration ..."
    }
}
