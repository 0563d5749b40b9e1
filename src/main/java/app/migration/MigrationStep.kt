/*
 * Base for a migration step numbered by version; it logs under a tag built from that version.
 */
package app.migration

import com.linecorp.linelite.app.module.base.log.LOG

abstract class MigrationStep(val version: Int){

    fun log(msg: String) {
        LOG.debugFormat("MIGRATION_" + version, msg)
    }

    abstract fun execute()

}
