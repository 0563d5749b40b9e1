package com.linecorp.linelite.ui.android.chat.chatroom

import kotlin.coroutines.experimental.f

internal class GroupCallUpdateRunnable(
        private val groupCallView: ChatRoomGroupCallStatusView,
        private val coroutine: f
) : Runnable {
    /**
     * coroutine.a() is read only when run, not at construction.
     */
    override fun run() {
        groupCallView.updateGroupCall(coroutine.a())
    }
}
