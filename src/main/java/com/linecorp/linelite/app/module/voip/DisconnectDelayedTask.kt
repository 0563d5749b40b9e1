/*
 * Runnable that GroupCallUserEventJob schedules on the main thread 1400 ms after a slot starts
 * disconnecting; when it runs, it logs that slot's user and refreshes the job session's displayed
 * users.
 */
package com.linecorp.linelite.app.module.voip

import app.chat.contact.ContactUtil

import com.linecorp.linelite.app.module.base.log.LOG

import kotlin.jvm.internal.Ref

class DisconnectDelayedTask(private val item: Ref, private val job: GroupCallUserEventJob, private val users: List<String>): Runnable {

    override fun run() {
        LOG.debug("XXX [LINELITE-1162] RES DISCONNECT DELAYED ${ContactUtil.getUserNameOrUnknown(item.b())}")
        job.session.refreshDisplayedUsers()
    }
}
