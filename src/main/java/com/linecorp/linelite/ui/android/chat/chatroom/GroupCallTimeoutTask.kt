/*
 * Scheduled job that re-fetches the group call for the view's chat id each time it runs. The id is
 * read at run time and the fetch is skipped while it is null.
 */
package com.linecorp.linelite.ui.android.chat.chatroom

import com.linecorp.linelite.app.module.base.util.ScheduledJob
import app.call.type.GroupCallManager

class GroupCallTimeoutTask internal constructor(
        private val view: ChatRoomGroupCallStatusView,
        name: String?,
        timeout: Long
) : ScheduledJob(name, 20000L) { // the interval is always 20 seconds

    override fun run() {
        val chatId = view.chatId
        if (chatId != null) GroupCallManager.fetchGroupCall(chatId)
    }

}
