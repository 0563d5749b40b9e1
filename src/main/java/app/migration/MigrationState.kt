package app.migration

import app.job.JobExecutor
import app.prefs.migrationRevision

object MigrationState {
    var label = "MIGRATION"
    val helper = JobExecutor()
    val lock = java.lang.Object()

    fun isFinished(): Boolean {
        // The runner returns at once when this holds, so no step runs again.
        return migrationRevision.get() >= 3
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
