package com.linecorp.linelite.ui.android.chat.chatroom

import app.call.type.GroupCallHolder

internal class GroupCallUpdateRunnable(
        private val groupCallView: ChatRoomGroupCallStatusView,
        private val coroutine: GroupCallHolder
) : Runnable {
    /**
     * coroutine.groupCall is read only when run, not at construction.
     */
    override fun run() {
        groupCallView.bindGroupCall(coroutine.groupCall)
    }
}
