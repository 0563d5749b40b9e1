/*
 * Revision-2 step that, for an authenticated session, only sets the progress label.
 */
package app.migration

import app.core.AppRuntime

class ChatDataMigration : MigrationStep(2) {

    override fun execute() {
        if (!AppRuntime.isAuthenticated()) return
        MigrationState.label = "Rev2 Migration Chat Data ..."
    }
}
