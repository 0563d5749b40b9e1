/*
 * Reacts to a group call user event by reconciling the session with the engine's current user
 * list. While the call is ONGOING, it records which ids joined and left since the last event. It
 * then updates the four displayed slots, each through DISCONNECTING, back to CALLING or on to
 * EMPTY with a 1400 ms grace period, and fills empty slots with users not yet shown. It ends by
 * posting the slots on the session event bus.
 */
package com.linecorp.linelite.app.module.voip

import app.chat.contact.ContactUtil

import com.linecorp.linelite.app.module.base.job.KeyedJob
import com.linecorp.linelite.app.module.base.log.LOG
import app.ui.bitmap.UiUtil as UIUtil

import kotlin.jvm.internal.Ref

class GroupCallUserEventJob(val session: GroupCallSession, name: String?): KeyedJob(name) {

    override fun run() {

        // refresh users
        val users = session.herschel.users.map { it.userId }
        // The first ONGOING event seeds callingUsers with the current list, so nothing counts as
        // joined or left. Later, with previous [A,B] and current [B,C], C is added to
        // participantIds and A to pendingIds.
        if(session.status == GroupCallStatus.ONGOING){
            if(session.callingUsers.isEmpty()){
                session.callingUsers = users
            }
            val previous = session.callingUsers.toList()
            session.participantIds.addAll(users.filter { it !in previous })
            session.pendingIds.addAll(previous.filter { it !in users })
            session.callingUsers = users
        }

        if (session.displayedUsers.isNotEmpty()) {
            session.displayedUsers.forEach { item ->
                val userId = item.b()
                when (item.c()) {
                    LiteGroupCallUserUiStatus.CALLING -> {
                        // A CALLING slot whose id is missing from the list gets DISCONNECTING and
                        // a timestamp. A delayed refresh is then scheduled for 1400 ms later.
                        users.find { uid -> uid == userId } ?: let {
                            // start timer
                            item.a(LiteGroupCallUserUiStatus.DISCONNECTING)
                            item.a(System.currentTimeMillis())

                            LOG.debug("XXX [LINELITE-1162] REQ DISCONNECT DELAYED ${ContactUtil.getUserNameOrUnknown(item.b())}")
                            UIUtil.runOnMainThreadDelayed(DisconnectDelayedTask(item, this, users), 1400L)
                        }
                    }
                    LiteGroupCallUserUiStatus.DISCONNECTING -> {
                        // If the id reappears, the slot goes back to CALLING. If it stays missing
                        // for more than 1400 ms, the slot is cleared to null and EMPTY. Marked at
                        // time t, an event at t+1000 keeps it, and one at t+1500 clears it.
                        users.find { uid -> uid == userId }?.let {
                            // resume calling
                            item.a(LiteGroupCallUserUiStatus.CALLING)
                        } ?: let {
                            // already passed 1.4sec
                            if (System.currentTimeMillis() - item.a() > 1400L) {
                                item.a(null as String?)
                                item.a(LiteGroupCallUserUiStatus.EMPTY)
                            }
                        }
                    }
                    LiteGroupCallUserUiStatus.EMPTY -> {
                    }
                }
            }

            // Empty slots are filled in order from users not already in any slot. With slots [A,
            // empty, empty, empty] and users [A,B], B goes into the second slot.
            if (session.displayedUsers.any { it.c() == LiteGroupCallUserUiStatus.EMPTY }) {

                val calledUserIds = session.displayedUsers.filter { it.b() != null }.map { it.b() }
                val waitingUserIds = users.filter{ uid ->  !calledUserIds.contains(uid) }.toMutableList()

                session.displayedUsers.forEach { item ->
                    if(waitingUserIds.isNotEmpty() && item.c() == LiteGroupCallUserUiStatus.EMPTY){
                        item.a(waitingUserIds.removeAt(0))
                        item.a(LiteGroupCallUserUiStatus.CALLING)
                    }
                }
            }
        } else {
            // init 4 items
            session.displayedUsers.apply {
                // The first event fills up to four slots as CALLING and pads the rest with EMPTY.
                // A fifth user is only shown once a slot empties.
                users.take(4).forEach {
                    add(Ref(it, LiteGroupCallUserUiStatus.CALLING))
                }
                while (size < 4) {
                    add(Ref(null, LiteGroupCallUserUiStatus.EMPTY))
                }
            }
        }
        LOG.debug("XXX [LINELITE-1162] GroupCallUserEvent() ${session.displayedUsers.map { "[${ContactUtil.getUserNameOrUnknown(it.b())} ${it.c()}]"}.joinToString()}")

        // The slots are posted after every run, even when nothing changed.
        session.eventBus.post(app.call.type.UserListHolder(session.displayedUsers))
    }
}
