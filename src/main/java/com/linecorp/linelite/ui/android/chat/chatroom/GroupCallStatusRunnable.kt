/*
 * Carries a group call captured at construction and binds that snapshot into the status view when
 * run.
 */
package com.linecorp.linelite.ui.android.chat.chatroom

import app.rpc.result.GroupCall

internal class GroupCallStatusRunnable(
        private val groupCallView: ChatRoomGroupCallStatusView,
        private val groupCall: GroupCall
) : Runnable {
    override fun run() {
        groupCallView.bindGroupCall(groupCall)
    }
}
