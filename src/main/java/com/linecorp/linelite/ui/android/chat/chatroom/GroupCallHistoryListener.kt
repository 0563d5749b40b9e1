/*
 * Reacts only to updated history entries of type CALL, re-fetching the group call for the status
 * view's chat id, which must then be non-null. A null entry has no type, so it triggers no fetch.
 * Additions, removals and refreshes are ignored.
 */
package com.linecorp.linelite.ui.android.chat.chatroom

import com.linecorp.linelite.app.main.chat.ChatHistoryDto
import com.linecorp.linelite.app.main.chat.ChatHistoryListener
import com.linecorp.linelite.app.main.chat.HistoryType
import app.call.type.GroupCallManager

class GroupCallHistoryListener internal constructor(private val groupCallView: ChatRoomGroupCallStatusView) : ChatHistoryListener {

    override fun onMessageAdded(dto: ChatHistoryDto?) {
        //do nothing
    }

    override fun onMessageUpdated(dto: ChatHistoryDto?) {
        if (HistoryType.CALL === dto?.getType()) {
            GroupCallManager.fetchGroupCall(groupCallView.chatId!!)
        }
    }

    override fun onMessageRemoved(dto: ChatHistoryDto?) {
        // do nothing
    }

    override fun refresh() {
        // do nothing
    }

}
