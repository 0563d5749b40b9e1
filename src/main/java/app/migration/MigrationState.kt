package app.migration

import app.core.AppRuntime
import app.job.JobExecutor
import app.prefs.PrefKeys

object MigrationState {
    var label = "MIGRATION"
    val helper = JobExecutor()
    val lock = java.lang.Object()

    fun isFinished(): Boolean {
        // The runner returns at once when this holds, so no step runs again.
        return PrefKeys.migrationRevision.value >= 3
    }

    /**
     * Blocks until the migration has finished. Only an account with auth info is migrated (the
     * runner is started for it by InitFlowTask), so without one there is nothing to wait for.
     * MigrationRunner wakes the waiters when its steps are done; the condition is also checked
     * every 500 ms, so a wake-up sent before the wait began is not missed.
     */
    fun waitUntilComplete() {
        synchronized(lock) {
            while (AppRuntime.isAuthenticated() && !isFinished()) {
                lock.wait(500)
            }
        }
    }

    var phaseTotal = 1
    var phaseIndex = 0
    private var phaseStatus = ""

    fun setPhaseStatus(currentPhaseStatus:String){
        phaseStatus = currentPhaseStatus
        updateLabel()
    }

    fun updateLabel() {
        // For example, phaseIndex 1, phaseTotal 3 and status "Chats" give "1/3 Chats".
        label = phaseIndex.toString() + "/" + phaseTotal + " " + phaseStatus
    }
}
