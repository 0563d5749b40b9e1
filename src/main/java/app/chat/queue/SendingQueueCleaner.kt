/*
 * Marks as failed each chat history entry whose status is SENDING but which the message sender no
 * longer holds in its queue, recording a reason and a trace for each one.
 */
package app.chat.queue

import app.chat.api.ChatHistory
import app.core.AppRuntime
import com.linecorp.linelite.app.main.chat.ChatService
import com.linecorp.linelite.app.main.chat.MessageStatusType
import com.linecorp.linelite.app.main.chat.statusType
import com.linecorp.linelite.app.module.base.util.DevTracer

/**
 * 送信中ステータスのまま送信キューに存在しないメッセージを
 * 失敗扱いにする
 */
object SendingQueueCleaner {

    @JvmStatic
    fun removeUnqueuedSendingMessages(list: List<ChatHistory>) {
        // An empty list returns at once, so the sender queue is never consulted.
        if (list.isEmpty()) {
            return
        }
        // 送信中ステータスのものだけ抽出
        val sendingList = list.filter { cHistory ->
            cHistory.statusType == MessageStatusType.SENDING
        }.filter { cHistory ->
            AppRuntime.messageSender.findQueuedMessage(cHistory.id!!) == null
        }
        // 送信中のメッセージがキューになかった場合、失敗に変えて記録を取る
        sendingList.forEach { cHistory ->
            ChatService.instance.setFailedReason(
                cHistory,
                "missing in sending queue"
            )
            // The trace runs once for each entry that was just marked as failed.
            DevTracer.traceMissingInSenderQueue(cHistory)
        }
    }

}
