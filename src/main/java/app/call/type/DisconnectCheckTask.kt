/*
 * A named job that finds the first user slot still in DISCONNECTING. If there is one, it logs this
 * and asks the session to refresh its calling users; otherwise it does nothing.
 */
package app.call.type

import app.job.NamedJob
import com.linecorp.linelite.app.module.base.log.LOG
import com.linecorp.linelite.app.module.voip.GroupCallSession
import com.linecorp.linelite.app.module.voip.LiteGroupCallUserUiStatus

internal class DisconnectCheckTask(
    private val session: GroupCallSession,
    name: String
) : NamedJob(name) {

    override fun run() {
        val userInfo = session.userSlots.firstOrNull {
            it.status == LiteGroupCallUserUiStatus.DISCONNECTING
        }
        if (userInfo != null) {
            LOG.d("XXX [LINELITE-1162] DEFENCE - DISCONNECTING user exists")
            session.requestUpdateCallingUsers()
        }
    }
}
