/*
 * Keyed job that checks the session's displayed user slots and calls refreshDisplayedUsers once if
 * at least one slot is still DISCONNECTING; otherwise it does nothing.
 */
package com.linecorp.linelite.app.module.voip

import com.linecorp.linelite.app.module.base.job.KeyedJob
import com.linecorp.linelite.app.module.base.log.LOG

class DisconnectDefenceJob(private val session: GroupCallSession, name: String?): KeyedJob(name) {
    override fun run() {
        session.displayedUsers.find { it.c() == LiteGroupCallUserUiStatus.DISCONNECTING }?.let {
            LOG.debug("XXX [LINELITE-1162] DEFENCE - DISCONNECTING user exists")
            session.refreshDisplayedUsers()
        }

    }
}
