/*
 * Helpers for outgoing chat messages. One finds which chat holds a server message id. The other
 * marks a message as failed when it is at least 5 seconds old by server time and the message
 * sender no longer has it queued.
 */
package com.linecorp.linelite.app.main.etc

import app.chat.api.getServerTime
import app.core.AppRuntime
import com.linecorp.linelite.app.main.chat.ChatDtoManager
import com.linecorp.linelite.app.main.chat.ChatHistoryDao
import com.linecorp.linelite.app.main.chat.ChatHistoryDto

object ChatHistoryHelper {
    /**
     * Chats are checked in the order getChatIds returns them, with one DAO lookup each; the first
     * match wins, and null means no chat matched.
     */
    fun findChatIdBySid(sId: String): String? {
        val chatDtoManager = ChatDtoManager.getInstance()
        for (chatId in chatDtoManager.getChatIds()) {
            if (ChatHistoryDao.getInstance().hasHistoryWithServerId(chatId, sId)) {
                return chatId
            }
        }
        return null
    }

    fun checkSendingQueue(dto: ChatHistoryDto?) {
        if (dto != null) {
            // For example, with createdTime 1000: at server time 5500, 6000 > 5500, so it returns;
            // at 6000 or later it goes on to the queue check.
            if (dto.createdTime + 5000L > getServerTime()) {
                return // wait for a while
            }

            val sender = AppRuntime.messageSender
            val sendingDto = sender.findByLocalId(dto.id)
            // A message that is still queued is left as it is; only one missing from the sender's
            // queue is marked failed.
            if (sendingDto == null) {
                // should turn to fail
                ChatHistoryDao.getInstance().updateChatHistoryStatusFailed(dto, "missing in sending queue")
            }
        }
    }
}
