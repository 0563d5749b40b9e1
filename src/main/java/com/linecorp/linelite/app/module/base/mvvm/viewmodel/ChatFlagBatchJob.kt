/*
 * Applies one notification on/off value to a list of chats inside a UiTask, touching only chats
 * whose current state differs; compute always returns null, so callers get no result value.
 */
package com.linecorp.linelite.app.module.base.mvvm.viewmodel

import com.linecorp.linelite.app.main.chat.ChatService as ChatUtil
import com.linecorp.linelite.app.main.operation.FetchOperationException
import com.linecorp.linelite.app.module.base.job.UiTask
import com.linecorp.linelite.app.module.base.util.Callback2
import app.rpc.result.ErrorInfo as TalkException

class ChatFlagBatchJob(private val chatIds: ArrayList<String>, private val on: Boolean, private val callback2: Callback2, callback: Callback2) : UiTask(callback) {

    @Throws(FetchOperationException::class, TalkException::class)
    override fun compute(): Any? {
        for(chatId in chatIds){
            // Chats already in the wanted state are skipped; if a call throws midway, chats
            // earlier in the list stay changed.
            if(on != ChatUtil.isNotificationOn(chatId)){
                ChatUtil.setNotificationOn(chatId, on)
            }
        }
        return null
    }

}
