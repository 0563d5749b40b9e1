package com.linecorp.linelite.ui.android.chat.chatroom

import com.linecorp.linelite.app.main.chat.ChatHistoryDto
import com.linecorp.linelite.app.main.chat.ChatHistoryListener
import com.linecorp.linelite.app.main.chat.HistoryType
import com.linecorp.linelite.app.module.voip.CallManager

class GroupCallHistoryListener internal constructor(private val groupCallView: ChatRoomGroupCallStatusView) : ChatHistoryListener {

    override fun onMessageAdded(dto: ChatHistoryDto?) {
        //do nothing
    }

    override fun onMessageUpdated(dto: ChatHistoryDto?) {
        // Only CALL history updates trigger a refetch, and a null dto fails the type check. The !!
        // throws if the view has no chat id.
        if (HistoryType.CALL === dto?.type) {
            CallManager.fetchGroupCall(groupCallView.getChatId()!!)
        }
    }

    override fun onMessageRemoved(dto: ChatHistoryDto?) {
        // do nothing
    }

    override fun refresh() {
        // do nothing
    }

}
