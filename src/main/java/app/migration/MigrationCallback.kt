/*
 * Receives the migration outcome, either an error or completion.
 */
package app.migration

interface MigrationCallback {

    fun onError(ex: Exception)

    fun onComplete()

}
