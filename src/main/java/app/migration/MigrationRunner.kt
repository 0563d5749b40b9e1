/*
 * Job that runs each pending migration step in order and stores each step's version as the
 * revision once it has run. It then wakes threads blocked in MigrationState.waitUntilComplete, and
 * it returns at once if the stored revision already marks migration finished.
 */
package app.migration

import app.core.LineModule
import app.job.Job
import app.prefs.PrefKeys.migrationRevision
import com.linecorp.linelite.app.main.common.MigrationTask03
import com.linecorp.linelite.ui.android.runSafely

class MigrationRunner : Job() {
    override fun run() {
        if (MigrationState.isFinished()) return
        val migrations = listOf(
                LegacyDataMigration(),
                ChatDataMigration(),
                MigrationTask03()
        )
        val currentRevision = migrationRevision.getIntValue()

        migrations.filterMigrationTask(currentRevision).forEach { migrationTask ->
            val start = System.currentTimeMillis()
            migrationTask.log("--- START")
            // Because the revision is written after each step, a later run starts with the next
            // step.
            runSafely { migrationTask.execute() }

            // Updates the migration revision.
            migrationRevision.set(migrationTask.version)

            val end = LineModule.clockTick()
            val elapseTime = end - start
            migrationTask.log("--- END " + "elapseTime=" + elapseTime + "ms")
        }

        synchronized(MigrationState.lock) {
            MigrationState.lock.notifyAll()
        }
    }

    /**
     * Keeps only steps whose version exceeds the stored revision; e.g. revision 1 keeps versions 2
     * and 3.
     */
    private fun List<MigrationStep>.filterMigrationTask(currentRevision: Int): List<MigrationStep> {
        return filter {
            it.version > currentRevision
                    && currentRevision <= it.version
        }
    }

}
