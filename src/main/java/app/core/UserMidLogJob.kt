package app.core

import app.util.NamedRunnable
import com.linecorp.linelite.app.module.base.log.LOG

/**
 * Debug helper that logs the current user's mid.
 */
class UserMidLogJob(name: String) : NamedRunnable(name) {
    public override fun run() {
        try {
            // Reading lineAccountInfo before initialize throws, and that exception is caught and
            // logged here.
            LOG.infoFormat("TEST", "UserMid=" + AppRuntime.lineAccountInfo.getAuthMid())
        } catch (e: Exception) {
            LOG.logFullException(e, "")
        }
    }
}
