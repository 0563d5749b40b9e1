package app.core

import app.server.config.ServerConfigStore
import app.util.NamedRunnable
import com.linecorp.linelite.app.module.base.log.LOG

/**
 * Runs the server configuration update task, logging any failure.
 */
class ServerConfigUpdateJob(name: String) : NamedRunnable(name) {
    public override fun run() {
        try {
            // Exceptions are logged so a failed config update does not reach the executor; Errors
            // are not caught.
            ServerConfigStore.updateTask.run()
        } catch (e: Exception) {
            LOG.logFullException(e, "")
        }
    }
}
